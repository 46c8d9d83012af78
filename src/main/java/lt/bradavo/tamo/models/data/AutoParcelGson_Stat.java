/*
 * Bundles three Content values, a title, a body and a total, into one immutable statistic with
 * value-based equals and hashCode. Builder and toBuilder produce new or changed instances.
 * writeToParcel and CREATOR carry a statistic through an Android Parcel in the fixed order title,
 * body, total.
 */
package lt.bradavo.tamo.models.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;

final class AutoParcelGson_Stat extends Stat {
  private final Content title;
  private final Content body;
  private final Content total;

  private AutoParcelGson_Stat(
      Content title,
      Content body,
      Content total) {
    this.title = title;
    this.body = body;
    this.total = total;
  }

  @Override
  public Content getTitle() {
    return title;
  }

  @Override
  public Content getBody() {
    return body;
  }

  @Override
  public Content getTotal() {
    return total;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof Stat) {
      Stat that = (Stat) obj;
      // Accepts any Stat implementation and compares each Content value null-safely through the
      // other side's getters.
      return ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
           && ((this.body == null) ? (that.getBody() == null) : this.body.equals(that.getBody()))
           && ((this.total == null) ? (that.getTotal() == null) : this.total.equals(that.getTotal()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the three hashes in field order, XORing each in and then multiplying by 1000003.
    // Because of the multiply between steps, swapping title and body generally gives a different
    // hash.
    int h = 1000003;
    h ^= (title == null) ? 0 : this.title.hashCode();
    h *= 1000003;
    h ^= (body == null) ? 0 : this.body.hashCode();
    h *= 1000003;
    h ^= (total == null) ? 0 : this.total.hashCode();
    return h;
  }

  @Override
  public Stat.Builder toBuilder() {
    return new Builder(this);
  }

  @Override
  public String toString() {
    return "Stat{"
        + "title=" + title
        + ", body=" + body
        + ", total=" + total
        + "}";
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(title);
    dest.writeValue(body);
    dest.writeValue(total);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoParcelGson_Stat> CREATOR = new Parcelable.Creator<AutoParcelGson_Stat>() {
    @Override
    public AutoParcelGson_Stat createFromParcel(Parcel in) {
      return new AutoParcelGson_Stat(in);
    }

    @Override
    public AutoParcelGson_Stat[] newArray(int size) {
      return new AutoParcelGson_Stat[size];
    }
  };
  
  private static final ClassLoader CL = AutoParcelGson_Stat.class.getClassLoader();

  /**
   * Reads the three values in the order they were written, resolving each Content with this
   * class's loader.
   */
  private AutoParcelGson_Stat(Parcel in) {
    this(
        (Content) in.readValue(CL),
        (Content) in.readValue(CL),
        (Content) in.readValue(CL));
  }

  static final class Builder extends Stat.Builder {
    private final BitSet set$ = new BitSet();
    private Content title;
    private Content body;
    private Content total;

    Builder() {
    }

    /**
     * Copies all three values, nulls included, so build returns a statistic equal to the source
     * until a setter changes it.
     */
    Builder(Stat source) {
      title(source.getTitle());
      body(source.getBody());
      total(source.getTotal());
    }

    @Override
    public Stat.Builder title(Content title) {
      this.title = title;
      return this;
    }

    @Override
    public Stat.Builder body(Content body) {
      this.body = body;
      return this;
    }

    @Override
    public Stat.Builder total(Content total) {
      this.total = total;
      return this;
    }

    @Override
    public Stat build() {
      if (set$.cardinality() < 0) {
        StringBuilder missing = new StringBuilder();
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoParcelGson_Stat(
          title,
          body,
          total);
    }
  }

}
