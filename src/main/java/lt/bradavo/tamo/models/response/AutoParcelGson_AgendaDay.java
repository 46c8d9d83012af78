/*
 * Implements AgendaDay with final fields, value equality, hashing and Parcel support. The nested
 * Builder requires only the date and tracks it with a one-bit mask. The Parcel constructor reads
 * back date, indicators and label in the same order writeToParcel writes them.
 */
package lt.bradavo.tamo.models.response;

import android.os.Parcel;

import java.time.LocalDate;
import java.util.List;
import java.util.Objects;

final class AutoParcelGson_AgendaDay extends AgendaDay {
  /**
   * Given to readValue so the parceled LocalDate and List values can be resolved when reading.
   */
  private static final ClassLoader CLASS_LOADER = AutoParcelGson_AgendaDay.class.getClassLoader();

  private final LocalDate date;
  private final List<String> indicators;
  private final String label;

  /**
   * The date must be non-null. Indicators and label may be null.
   */
  private AutoParcelGson_AgendaDay(LocalDate date, List<String> indicators, String label) {
    Objects.requireNonNull(date, "Null date");
    this.date = date;
    this.indicators = indicators;
    this.label = label;
  }
  
  /**
   * Relies on positional order matching writeToParcel. The indicator list is cast unchecked from
   * whatever readValue returns.
   */
  private AutoParcelGson_AgendaDay(Parcel in) {
    this(
      (java.time.LocalDate) in.readValue(CLASS_LOADER),
      (java.util.List<java.lang.String>) in.readValue(CLASS_LOADER),
      (java.lang.String) in.readValue(CLASS_LOADER)
    );
  }

  public static final Creator<AutoParcelGson_AgendaDay> CREATOR
    = new Creator<AutoParcelGson_AgendaDay>() {
      @Override
      public AutoParcelGson_AgendaDay createFromParcel(Parcel in) {
        return new AutoParcelGson_AgendaDay(in);
      }

      @Override
      public AutoParcelGson_AgendaDay[] newArray(int size) {
        return new AutoParcelGson_AgendaDay[size];
      }
    };

  @Override
  public LocalDate getDate() {
    return date;
  }

  @Override
  public List<String> getIndicators() {
    return indicators;
  }

  @Override
  public String getLabel() {
    return label;
  }

  @Override
  public String toString() {
    return "AgendaDay{"
        + "date=" + date + ", "
        + "indicators=" + indicators + ", "
        + "label=" + label
        + "}";
  }

  /**
   * Accepts any AgendaDay and compares through getters. The indicator lists are compared with
   * List.equals, so element order matters.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AgendaDay) {
      AgendaDay that = (AgendaDay) o;
      return (this.date.equals(that.getDate()))
          && ((this.indicators == null) ? (that.getIndicators() == null) : this.indicators.equals(that.getIndicators()))
          && ((this.label == null) ? (that.getLabel() == null) : this.label.equals(that.getLabel()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003 and XOR scheme as the other value classes. A null list or
    // label adds 0.
    int h = 1;
    h *= 1000003;
    h ^= date.hashCode();
    h *= 1000003;
    h ^= (indicators == null) ? 0 : indicators.hashCode();
    h *= 1000003;
    h ^= (label == null) ? 0 : label.hashCode();
    return h;
  }

  @Override
  public AgendaDay.Builder toBuilder() {
    return new AutoParcelGson_AgendaDay.Builder(this);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes date, indicators and label in the order the Parcel constructor expects.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(getDate());
    dest.writeValue(getIndicators());
    dest.writeValue(getLabel());
  }

  /**
   * Bit 0 of set$0 records whether date was called. Calling date(null) sets the bit, so build
   * passes and the constructor then rejects the null.
   */
  static final class Builder extends AgendaDay.Builder {
    private long set$0;
    private LocalDate date;
    private List<String> indicators;
    private String label;

    /**
     * Constructs an empty builder.
     */
    Builder() {
    }

    /**
     * Copies all three values through the setters, so a copy built again keeps the date bit set.
     */
    Builder(AgendaDay source) {
      date(source.getDate());
      indicators(source.getIndicators());
      label(source.getLabel());
    }

    @Override
    public AgendaDay.Builder date(LocalDate date) {
      this.date = date;
      set$0 |= 1L << 0;
      return this;
    }

    @Override
    public AgendaDay.Builder indicators(List<String> indicators) {
      this.indicators = indicators;
      return this;
    }

    @Override
    public AgendaDay.Builder label(String label) {
      this.label = label;
      return this;
    }

    /**
     * With no date call the mask is 0, and build throws "Missing required properties: date".
     * Otherwise it constructs the value with the optional fields as given.
     */
    @Override
    public AgendaDay build() {
      String missing = "";
      if ((set$0 & (1L << 0)) == 0) {
        missing += " date";
      }

      
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }

      return new AutoParcelGson_AgendaDay(
        date,
        indicators,
        label);
    }
  }
}
