/*
 * Wraps a single grades string as an immutable References value. equals, hashCode and toString
 * rest on that one field, and writeToParcel with CREATOR carries it through an Android Parcel.
 * Builder and toBuilder produce new instances or changed copies.
 */
package lt.bradavo.tamo.models.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;

final class AutoParcelGson_References extends References {
  private final String grades;

  private AutoParcelGson_References(
      String grades) {
    this.grades = grades;
  }

  @Override
  public String getGrades() {
    return grades;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof References) {
      References that = (References) obj;
      // Null-safe comparison against any References implementation: two nulls match, and otherwise
      // String.equals decides.
      return ((this.grades == null) ? (that.getGrades() == null) : this.grades.equals(that.getGrades()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With grades null the hash is just 1000003; otherwise it is 1000003 XOR the string's hash.
    int h = 1000003;
    h ^= (grades == null) ? 0 : this.grades.hashCode();
    return h;
  }

  @Override
  public References.Builder toBuilder() {
    return new Builder(this);
  }

  @Override
  public String toString() {
    return "References{"
        + "grades=" + grades
        + "}";
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(grades);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoParcelGson_References> CREATOR = new Parcelable.Creator<AutoParcelGson_References>() {
    @Override
    public AutoParcelGson_References createFromParcel(Parcel in) {
      return new AutoParcelGson_References(in);
    }

    @Override
    public AutoParcelGson_References[] newArray(int size) {
      return new AutoParcelGson_References[size];
    }
  };
  
  private static final ClassLoader CL = AutoParcelGson_References.class.getClassLoader();

  /**
   * Reads back the single value that writeToParcel wrote, using CL to resolve it.
   */
  private AutoParcelGson_References(Parcel in) {
    this(
        (String) in.readValue(CL));
  }

  static final class Builder extends References.Builder {
    private final BitSet set$ = new BitSet();
    private String grades;

    Builder() {
    }

    Builder(References source) {
      grades(source.getGrades());
    }

    @Override
    public References.Builder grades(String grades) {
      this.grades = grades;
      return this;
    }

    @Override
    public References build() {
      if (set$.cardinality() < 0) {
        StringBuilder missing = new StringBuilder();
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoParcelGson_References(
          grades);
    }
  }

}
