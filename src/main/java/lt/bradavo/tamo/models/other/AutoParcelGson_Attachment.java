/*
 * Concrete immutable Attachment holding seven final fields, with value-based equals, hashCode and
 * toString, Parcel writing and reading, and a Builder. Parcel writing and reading go through
 * writeValue and readValue in one fixed field order, so the Parcel constructor rebuilds exactly
 * what writeToParcel wrote. The Builder records in a BitSet which required properties were set and
 * builds through the private field constructor. Only status is required.
 */
package lt.bradavo.tamo.models.other;

import android.net.Uri;
import android.os.Parcel;

import java.util.BitSet;

final class AutoParcelGson_Attachment extends Attachment {
  public static final Creator<AutoParcelGson_Attachment> CREATOR = new Creator<AutoParcelGson_Attachment>() {
      @Override
      public AutoParcelGson_Attachment createFromParcel(Parcel in) {
        return new AutoParcelGson_Attachment(in);
      }

      @Override
      public AutoParcelGson_Attachment[] newArray(int size) {
        return new AutoParcelGson_Attachment[size];
      }
    };
  /**
   * Class loader handed to readValue so that parcelled values such as the Uri resolve with this
   * class's loader.
   */
  private static final ClassLoader CL = AutoParcelGson_Attachment.class.getClassLoader();

  private final int status;
  private final long id;
  private final long messageId;
  private final String name;
  private final String body;
  private final Uri uri;
  private final String path;

  private AutoParcelGson_Attachment(
      int status,
      long id,
      long messageId,
      String name,
      String body,
      Uri uri,
      String path) {
    this.status = status;
    this.id = id;
    this.messageId = messageId;
    this.name = name;
    this.body = body;
    this.uri = uri;
    this.path = path;
  }

  @Override
  public int getStatus() {
    return status;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public long getMessageId() {
    return messageId;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getBody() {
    return body;
  }

  @Override
  public Uri getUri() {
    return uri;
  }

  @Override
  public String getPath() {
    return path;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Accepts any Attachment, not only this class, and compares through its getters. String and
    // Uri fields count as equal when both are null or when equals() holds.
    if (obj instanceof Attachment) {
      Attachment that = (Attachment) obj;
      return this.status == that.getStatus()
          && this.id == that.getId()
          && this.messageId == that.getMessageId()
          && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
          && (this.body == null ? that.getBody() == null : this.body.equals(that.getBody()))
          && (this.uri == null ? that.getUri() == null : this.uri.equals(that.getUri()))
          && (this.path == null ? that.getPath() == null : this.path.equals(that.getPath()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and then xors in each field, in the same order as equals(), so equal
    // objects hash alike. A null field contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= this.status;
    h *= 1000003;
    // Folds the 64-bit id into 32 bits. For id 0x100000003, the high word 1 xor the low word 3
    // gives 2.
    h ^= (int) ((this.id >>> 32) ^ this.id);
    h *= 1000003;
    h ^= (int) ((this.messageId >>> 32) ^ this.messageId);
    h *= 1000003;
    h ^= (this.name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (this.body == null) ? 0 : this.body.hashCode();
    h *= 1000003;
    h ^= (this.uri == null) ? 0 : this.uri.hashCode();
    h *= 1000003;
    h ^= (this.path == null) ? 0 : this.path.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Attachment{"
        + "status=" + status + ", "
        + "id=" + id + ", "
        + "messageId=" + messageId + ", "
        + "name=" + name + ", "
        + "body=" + body + ", "
        + "uri=" + uri + ", "
        + "path=" + path
        + "}";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Each primitive is boxed and written with a type tag. The order here must match the reads in
    // the Parcel constructor, or values land in the wrong fields or fail their casts.
    dest.writeValue(status);
    dest.writeValue(id);
    dest.writeValue(messageId);
    dest.writeValue(name);
    dest.writeValue(body);
    dest.writeValue(uri);
    dest.writeValue(path);
  }

  /**
   * Reads back in writeToParcel order. The Integer and Long casts unbox into the primitive
   * parameters, which works because writeToParcel never writes null for them.
   */
  private AutoParcelGson_Attachment(Parcel in) {
    this(
        (Integer) in.readValue(CL),
        (Long) in.readValue(CL),
        (Long) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (Uri) in.readValue(CL),
        (String) in.readValue(CL));
  }

  static final class Builder extends Attachment.Builder {
    private int status;
    private long id;
    private long messageId;
    private String name;
    private String body;
    private Uri uri;
    private String path;
    /**
     * Bit 0 marks status as set. The other properties have no bit and may be left at 0 or null.
     */
    private final BitSet setFlags = new BitSet();

    Builder() {}

    /**
     * Copy constructor that routes every value through the setters, so status is marked as set.
     */
    Builder(Attachment source) {
      this.status(source.getStatus());
      this.id(source.getId());
      this.messageId(source.getMessageId());
      this.name(source.getName());
      this.body(source.getBody());
      this.uri(source.getUri());
      this.path(source.getPath());
    }

    @Override
    public Attachment.Builder status(int status) {
      this.status = status;
      setFlags.set(0);
      return this;
    }

    @Override
    public Attachment.Builder id(long id) {
      this.id = id;
      return this;
    }

    @Override
    public Attachment.Builder messageId(long messageId) {
      this.messageId = messageId;
      return this;
    }

    @Override
    public Attachment.Builder name(String name) {
      this.name = name;
      return this;
    }

    @Override
    public Attachment.Builder body(String body) {
      this.body = body;
      return this;
    }

    @Override
    public Attachment.Builder uri(Uri uri) {
      this.uri = uri;
      return this;
    }

    @Override
    public Attachment.Builder path(String path) {
      this.path = path;
      return this;
    }

    /**
     * Fails fast when status was never set: the loop names each unset bit, giving the message
     * "Missing required properties: status".
     */
    @Override
    public Attachment build() {
      if (setFlags.cardinality() < 1) {
        String[] propertyNames = {"status"};
        StringBuilder missingProperties = new StringBuilder();
        for (int i = 0; i < 1; i++) {
          if (!setFlags.get(i)) {
            missingProperties.append(' ').append(propertyNames[i]);
          }
        }
        throw new IllegalStateException("Missing required properties:" + missingProperties);
      }
      return new AutoParcelGson_Attachment(
          this.status,
          this.id,
          this.messageId,
          this.name,
          this.body,
          this.uri,
          this.path);
    }
  }
}
