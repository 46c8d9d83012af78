/*
 * Holds an immutable pairing of a date with the list of Event values for that date, exposed
 * through the abstract DayEvents getters with value-based equality, hashing and text form. The
 * nested Builder gathers the two values for build(), and toBuilder() seeds a Builder from an
 * existing instance. writeToParcel and CREATOR carry the date and then the list through an Android
 * Parcel.
 */
package lt.bradavo.tamo.models.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.LocalDate;
import java.util.BitSet;
import java.util.List;

final class AutoParcelGson_DayEvents extends DayEvents {
    public static final Parcelable.Creator<AutoParcelGson_DayEvents> CREATOR = new Parcelable.Creator<AutoParcelGson_DayEvents>() {
        public AutoParcelGson_DayEvents createFromParcel(Parcel in) {
            return new AutoParcelGson_DayEvents(in);
        }

        public AutoParcelGson_DayEvents[] newArray(int size) {
            return new AutoParcelGson_DayEvents[size];
        }
    };
    private static final ClassLoader CL = AutoParcelGson_DayEvents.class.getClassLoader();
    private final LocalDate date;
    /**
     * The list reference is kept as given, with no copy, so later changes to that list show
     * through getEvents(), equals and hashCode.
     */
    private final List<Event> events;

    private AutoParcelGson_DayEvents(
            LocalDate date,
            List<Event> events) {
        this.date = date;
        this.events = events;
    }

    /**
     * Reads the date and then the events, the same order writeToParcel writes them; any reorder
     * must be made on both sides.
     */
    private AutoParcelGson_DayEvents(Parcel in) {
        this(
                (LocalDate) in.readValue(CL),
                (List<Event>) in.readValue(CL));
    }

    @Override
    public LocalDate getDate() {
        return date;
    }

    @Override
    public List<Event> getEvents() {
        return events;
    }

    /**
     * Two instances are equal when their dates and their lists are each both null or equal; list
     * equality follows List.equals, element by element in order.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DayEvents) {
            DayEvents that = (DayEvents) o;
            return (date == null ? that.getDate() == null : date.equals(that.getDate()))
                    && (events == null ? that.getEvents() == null : events.equals(that.getEvents()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= date == null ? 0 : date.hashCode();
        h *= 1000003;
        h ^= events == null ? 0 : events.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "DayEvents{date=" + date + ", events=" + events + "}";
    }

    @Override
    public DayEvents.Builder toBuilder() {
        return new AutoParcelGson_DayEvents.Builder(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getDate());
        dest.writeValue(getEvents());
    }

    static final class Builder extends DayEvents.Builder {
        private final BitSet set = new BitSet();
        private LocalDate date;
        private List<Event> events;

        Builder() {
        }

        /**
         * Copies the source's date and list reference through the setters, so the list is shared
         * with the source, not duplicated.
         */
        Builder(DayEvents source) {
            date(source.getDate());
            events(source.getEvents());
        }

        @Override
        public DayEvents.Builder date(LocalDate date) {
            this.date = date;
            return this;
        }

        @Override
        public DayEvents.Builder events(List<Event> events) {
            this.events = events;
            return this;
        }

        /**
         * Hands the current date and list, either of which may be null, to the private
         * constructor.
         */
        @Override
        public DayEvents build() {
            if (set.cardinality() >= 0) {
                return new AutoParcelGson_DayEvents(
                        date,
                        events);
            }
            StringBuilder missing = new StringBuilder();
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }
}
