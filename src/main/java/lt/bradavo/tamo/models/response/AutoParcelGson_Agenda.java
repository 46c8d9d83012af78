/*
 * Implements Agenda with final fields, value-based equals and hashCode, and Parcel reading and
 * writing. The nested Builder collects values and tracks which required properties (id, start,
 * end) were set; build then checks them before calling the private constructor. writeToParcel and
 * the Parcel constructor must handle the same eight fields in the same order, because values are
 * read back by position.
 */
package lt.bradavo.tamo.models.response;

import android.os.Parcel;

import java.time.ZonedDateTime;
import java.util.Objects;

final class AutoParcelGson_Agenda extends Agenda {
  /**
   * Passed to Parcel.readValue so the class of each parceled value can be resolved while reading.
   */
  private static final ClassLoader CLASS_LOADER = AutoParcelGson_Agenda.class.getClassLoader();

  private final long id;
  private final ZonedDateTime start;
  private final ZonedDateTime end;
  private final String number;
  private final String header;
  private final String title;
  private final String description;
  private final ZonedDateTime currentDateTime;

  /**
   * Only start and end are checked for null here. Builder.start(null) still marks start as set, so
   * that case fails at this point with "Null start" rather than in build.
   */
  private AutoParcelGson_Agenda(long id, ZonedDateTime start, ZonedDateTime end, String number, String header, String title, String description, ZonedDateTime currentDateTime) {
    this.id = id;
    Objects.requireNonNull(start, "Null start");
    this.start = start;
    Objects.requireNonNull(end, "Null end");
    this.end = end;
    this.number = number;
    this.header = header;
    this.title = title;
    this.description = description;
    this.currentDateTime = currentDateTime;
  }
  
  /**
   * Reads the fields in exactly the order writeToParcel writes them: id, start, end, number,
   * header, title, description, currentDateTime. The boxed Long read first is unboxed into the
   * primitive id.
   */
  private AutoParcelGson_Agenda(Parcel in) {
    this(
      ((java.lang.Long) in.readValue(CLASS_LOADER)).longValue(),
      (java.time.ZonedDateTime) in.readValue(CLASS_LOADER),
      (java.time.ZonedDateTime) in.readValue(CLASS_LOADER),
      (java.lang.String) in.readValue(CLASS_LOADER),
      (java.lang.String) in.readValue(CLASS_LOADER),
      (java.lang.String) in.readValue(CLASS_LOADER),
      (java.lang.String) in.readValue(CLASS_LOADER),
      (java.time.ZonedDateTime) in.readValue(CLASS_LOADER)
    );
  }

  /**
   * Android uses this creator to rebuild instances from a Parcel and to allocate typed arrays.
   */
  public static final Creator<AutoParcelGson_Agenda> CREATOR
    = new Creator<AutoParcelGson_Agenda>() {
      @Override
      public AutoParcelGson_Agenda createFromParcel(Parcel in) {
        return new AutoParcelGson_Agenda(in);
      }

      @Override
      public AutoParcelGson_Agenda[] newArray(int size) {
        return new AutoParcelGson_Agenda[size];
      }
    };

  @Override
  public long getId() {
    return id;
  }

  @Override
  public ZonedDateTime getStart() {
    return start;
  }

  @Override
  public ZonedDateTime getEnd() {
    return end;
  }

  @Override
  public String getNumber() {
    return number;
  }

  @Override
  public String getHeader() {
    return header;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public ZonedDateTime getCurrentDateTime() {
    return currentDateTime;
  }

  @Override
  public String toString() {
    return "Agenda{"
        + "id=" + id + ", "
        + "start=" + start + ", "
        + "end=" + end + ", "
        + "number=" + number + ", "
        + "header=" + header + ", "
        + "title=" + title + ", "
        + "description=" + description + ", "
        + "currentDateTime=" + currentDateTime
        + "}";
  }

  /**
   * Accepts any Agenda and compares it through its getters, so another Agenda implementation
   * holding equal values is equal. currentDateTime takes part, so two copies of one entry made by
   * withDateTime with different times are not equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Agenda) {
      Agenda that = (Agenda) o;
      return (this.id == that.getId())
          && (this.start.equals(that.getStart()))
          && (this.end.equals(that.getEnd()))
          && ((this.number == null) ? (that.getNumber() == null) : this.number.equals(that.getNumber()))
          && ((this.header == null) ? (that.getHeader() == null) : this.header.equals(that.getHeader()))
          && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
          && ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()))
          && ((this.currentDateTime == null) ? (that.getCurrentDateTime() == null) : this.currentDateTime.equals(that.getCurrentDateTime()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and XORing in the field's hash. A null
    // field contributes 0. The same fields as equals are used, so equal objects hash alike.
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into 32 bits by XORing its high half into its low half. For example, id
    // 1 and id 1L<<32 both give 1.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= start.hashCode();
    h *= 1000003;
    h ^= end.hashCode();
    h *= 1000003;
    h ^= (number == null) ? 0 : number.hashCode();
    h *= 1000003;
    h ^= (header == null) ? 0 : header.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= (currentDateTime == null) ? 0 : currentDateTime.hashCode();
    return h;
  }

  @Override
  public Agenda.Builder toBuilder() {
    return new AutoParcelGson_Agenda.Builder(this);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The order of these writes is the contract the Parcel constructor relies on. Adding or moving a
   * field means changing both places together.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(getId());
    dest.writeValue(getStart());
    dest.writeValue(getEnd());
    dest.writeValue(getNumber());
    dest.writeValue(getHeader());
    dest.writeValue(getTitle());
    dest.writeValue(getDescription());
    dest.writeValue(getCurrentDateTime());
  }

  /**
   * set$0 is a bit mask of required properties that have been given a value: bit 0 is id, bit 1 is
   * start, bit 2 is end. The mask is needed because a primitive id of 0 cannot show whether id was
   * set.
   */
  static final class Builder extends Agenda.Builder {
    private long set$0;
    private long id;
    private ZonedDateTime start;
    private ZonedDateTime end;
    private String number;
    private String header;
    private String title;
    private String description;
    private ZonedDateTime currentDateTime;

    /**
     * Constructs an empty builder.
     */
    Builder() {
    }

    /**
     * Goes through the setters, so all required bits end up set and build on a copy passes the
     * missing-property check.
     */
    Builder(Agenda source) {
      id(source.getId());
      start(source.getStart());
      end(source.getEnd());
      number(source.getNumber());
      header(source.getHeader());
      title(source.getTitle());
      description(source.getDescription());
      currentDateTime(source.getCurrentDateTime());
    }

    @Override
    public Agenda.Builder id(long id) {
      this.id = id;
      set$0 |= 1L << 0;
      return this;
    }

    @Override
    public Agenda.Builder start(ZonedDateTime start) {
      this.start = start;
      set$0 |= 1L << 1;
      return this;
    }

    @Override
    public Agenda.Builder end(ZonedDateTime end) {
      this.end = end;
      set$0 |= 1L << 2;
      return this;
    }

    @Override
    public Agenda.Builder number(String number) {
      this.number = number;
      return this;
    }

    @Override
    public Agenda.Builder header(String header) {
      this.header = header;
      return this;
    }

    @Override
    public Agenda.Builder title(String title) {
      this.title = title;
      return this;
    }

    @Override
    public Agenda.Builder description(String description) {
      this.description = description;
      return this;
    }

    @Override
    public Agenda.Builder currentDateTime(ZonedDateTime currentDateTime) {
      this.currentDateTime = currentDateTime;
      return this;
    }

    /**
     * Collects the name of each required property whose bit is clear. For example, if only id was
     * set, set$0 is 1 and the message is "Missing required properties: start end". The optional
     * fields may stay null.
     */
    @Override
    public Agenda build() {
      String missing = "";
      if ((set$0 & (1L << 0)) == 0) {
        missing += " id";
      }
      if ((set$0 & (1L << 1)) == 0) {
        missing += " start";
      }
      if ((set$0 & (1L << 2)) == 0) {
        missing += " end";
      }

      
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }

      return new AutoParcelGson_Agenda(
        id,
        start,
        end,
        number,
        header,
        title,
        description,
        currentDateTime);
    }
  }
}
