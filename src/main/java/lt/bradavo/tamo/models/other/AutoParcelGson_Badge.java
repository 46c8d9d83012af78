/*
 * Immutable Badge holding a single int value, with value-based equals, hashCode and toString. It
 * supports Parcels through writeValue and readValue, and has a Builder that requires nothing.
 */
package lt.bradavo.tamo.models.other;

import android.os.Parcel;

import java.util.BitSet;

final class AutoParcelGson_Badge extends Badge {
  public static final Creator<AutoParcelGson_Badge> CREATOR = new Creator<AutoParcelGson_Badge>() {
      @Override
      public AutoParcelGson_Badge createFromParcel(Parcel in) {
        return new AutoParcelGson_Badge(in);
      }

      @Override
      public AutoParcelGson_Badge[] newArray(int size) {
        return new AutoParcelGson_Badge[size];
      }
    };
  private static final ClassLoader CL = AutoParcelGson_Badge.class.getClassLoader();

  private final int value;

  private AutoParcelGson_Badge(
      int value) {
    this.value = value;
  }

  @Override
  public int getValue() {
    return value;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Any Badge matches when getValue() is equal, whatever its concrete class.
    if (obj instanceof Badge) {
      Badge that = (Badge) obj;
      return this.value == that.getValue();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For value 5, the hash is 1000003 ^ 5 = 1000006.
    int h = 1;
    h *= 1000003;
    h ^= this.value;
    return h;
  }

  @Override
  public String toString() {
    return "Badge{"
        + "value=" + value
        + "}";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(value);
  }

  /**
   * Reads the one Integer written by writeToParcel and unboxes it.
   */
  private AutoParcelGson_Badge(Parcel in) {
    this(
        (Integer) in.readValue(CL));
  }

  static final class Builder extends Badge.Builder {
    private int value;
    private final BitSet setFlags = new BitSet();

    Builder() {}

    Builder(Badge source) {
      this.value(source.getValue());
    }

    @Override
    public Badge.Builder value(int value) {
      this.value = value;
      return this;
    }

    /**
     * No setter marks a bit in setFlags, and a cardinality is never below 0, so build always
     * succeeds. An unset value stays 0.
     */
    @Override
    public Badge build() {
      if (setFlags.cardinality() < 0) {
        StringBuilder missingProperties = new StringBuilder();
        throw new IllegalStateException("Missing required properties:" + missingProperties);
      }
      return new AutoParcelGson_Badge(
          this.value);
    }
  }
}
