/*
 * Immutable generic DataStoreResponse that pairs a status code and a source code with an optional
 * payload of type T, an optional Throwable and a done flag. Equality, hashing and toString cover
 * all five fields. The Parcel methods write and read them in one fixed order with writeValue and
 * readValue. Its Builder tracks status, source and done in a BitSet and refuses to build until all
 * three are set, while response and error may stay null.
 */
package lt.bradavo.tamo.models.other;

import android.os.Parcel;

import java.util.BitSet;

final class AutoParcelGson_DataStoreResponse<T> extends DataStoreResponse<T> {
  public static final Creator<AutoParcelGson_DataStoreResponse> CREATOR = new Creator<AutoParcelGson_DataStoreResponse>() {
      @Override
      public AutoParcelGson_DataStoreResponse createFromParcel(Parcel in) {
        return new AutoParcelGson_DataStoreResponse((Parcel) in);
      }

      @Override
      public AutoParcelGson_DataStoreResponse[] newArray(int size) {
        return new AutoParcelGson_DataStoreResponse[size];
      }
    };
  private static final ClassLoader CL = AutoParcelGson_DataStoreResponse.class.getClassLoader();

  private final int status;
  private final int source;
  /**
   * Payload of any type. Writing it to a Parcel works only for types that writeValue supports, and
   * reading it back casts to T unchecked.
   */
  private final T response;
  private final Throwable error;
  private final boolean done;

  private AutoParcelGson_DataStoreResponse(
      int status,
      int source,
      T response,
      Throwable error,
      boolean done) {
    this.status = status;
    this.source = source;
    this.response = response;
    this.error = error;
    this.done = done;
  }

  @Override
  public int getStatus() {
    return status;
  }

  @Override
  public int getSource() {
    return source;
  }

  @Override
  public T getResponse() {
    return response;
  }

  @Override
  public Throwable getError() {
    return error;
  }

  @Override
  public boolean isDone() {
    return done;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Compares with any DataStoreResponse through its getters. The payload type T is not checked,
    // only the payload's equals().
    if (obj instanceof DataStoreResponse) {
      DataStoreResponse that = (DataStoreResponse) obj;
      return this.status == that.getStatus()
          && this.source == that.getSource()
          && (this.response == null ? that.getResponse() == null : this.response.equals(that.getResponse()))
          && (this.error == null ? that.getError() == null : this.error.equals(that.getError()))
          && this.done == that.isDone();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.status;
    h *= 1000003;
    h ^= this.source;
    h *= 1000003;
    h ^= (this.response == null) ? 0 : this.response.hashCode();
    h *= 1000003;
    h ^= (this.error == null) ? 0 : this.error.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the same values that Boolean.hashCode uses for true and false.
    h ^= this.done ? 1231 : 1237;
    return h;
  }

  @Override
  public String toString() {
    return "DataStoreResponse{"
        + "status=" + status + ", "
        + "source=" + source + ", "
        + "response=" + response + ", "
        + "error=" + error + ", "
        + "done=" + done
        + "}";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(status);
    dest.writeValue(source);
    dest.writeValue(response);
    // The Throwable goes through writeValue, which stores it as a Serializable.
    dest.writeValue(error);
    dest.writeValue(done);
  }

  /**
   * The unchecked (T) cast cannot verify the payload type, so a mismatch shows up only where the
   * caller uses the response.
   */
  private AutoParcelGson_DataStoreResponse(Parcel in) {
    this(
        (Integer) in.readValue(CL),
        (Integer) in.readValue(CL),
        (T) in.readValue(CL),
        (Throwable) in.readValue(CL),
        (Boolean) in.readValue(CL));
  }

  static final class Builder<T> extends DataStoreResponse.Builder<T> {
    private int status;
    private int source;
    private T response;
    private Throwable error;
    private boolean done;
    /**
     * Bits 0, 1 and 2 mark status, source and done. Response and error have no bit and are
     * optional.
     */
    private final BitSet setFlags = new BitSet();

    Builder() {}

    /**
     * Copies every field through the setters, so all three required bits get set.
     */
    Builder(DataStoreResponse<T> source) {
      this.status(source.getStatus());
      this.source(source.getSource());
      this.response(source.getResponse());
      this.error(source.getError());
      this.done(source.isDone());
    }

    @Override
    public DataStoreResponse.Builder<T> status(int status) {
      this.status = status;
      setFlags.set(0);
      return this;
    }

    @Override
    public DataStoreResponse.Builder<T> source(int source) {
      this.source = source;
      setFlags.set(1);
      return this;
    }

    @Override
    public DataStoreResponse.Builder<T> response(T response) {
      this.response = response;
      return this;
    }

    @Override
    public DataStoreResponse.Builder<T> error(Throwable error) {
      this.error = error;
      return this;
    }

    @Override
    public DataStoreResponse.Builder<T> done(boolean done) {
      this.done = done;
      setFlags.set(2);
      return this;
    }

    @Override
    public DataStoreResponse<T> build() {
      // Builds only when all three bits are set. Otherwise the loop lists the unset properties in
      // bit order: setting only status gives "Missing required properties: source done".
      if (setFlags.cardinality() < 3) {
        String[] propertyNames = {"status", "source", "done"};
        StringBuilder missingProperties = new StringBuilder();
        for (int i = 0; i < 3; i++) {
          if (!setFlags.get(i)) {
            missingProperties.append(' ').append(propertyNames[i]);
          }
        }
        throw new IllegalStateException("Missing required properties:" + missingProperties);
      }
      return new AutoParcelGson_DataStoreResponse<T>(
          this.status,
          this.source,
          this.response,
          this.error,
          this.done);
    }
  }
}
