/*
 * Holds an immutable pairing of a date with a list of Content indicators, exposed through the
 * abstract DayBadge getters with value-based equality, hashing and text form. Gson fills the list
 * from the JSON key "badges". The nested Builder assembles instances through build(), and
 * toBuilder() reopens an instance for edits. writeToParcel and CREATOR move both values through an
 * Android Parcel, date first and list second.
 */
package lt.bradavo.tamo.models.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.time.LocalDate;
import java.util.BitSet;
import java.util.List;

final class AutoParcelGson_DayBadge extends DayBadge {
    public static final Parcelable.Creator<AutoParcelGson_DayBadge> CREATOR = new Parcelable.Creator<AutoParcelGson_DayBadge>() {
        public AutoParcelGson_DayBadge createFromParcel(Parcel in) {
            return new AutoParcelGson_DayBadge(in);
        }

        public AutoParcelGson_DayBadge[] newArray(int size) {
            return new AutoParcelGson_DayBadge[size];
        }
    };
    private static final ClassLoader CL = AutoParcelGson_DayBadge.class.getClassLoader();
    private final LocalDate date;
    /**
     * Gson maps the JSON key "badges" onto this field in place of the field's own name.
     */
    @SerializedName("badges")
    private final List<Content> indicators;

    private AutoParcelGson_DayBadge(
            LocalDate date,
            List<Content> indicators) {
        this.date = date;
        this.indicators = indicators;
    }

    /**
     * Reads the date and then the list, mirroring writeToParcel; a parcel written in another order
     * fails here with a ClassCastException on the casts.
     */
    private AutoParcelGson_DayBadge(Parcel in) {
        this(
                (LocalDate) in.readValue(CL),
                (List<Content>) in.readValue(CL));
    }

    @Override
    public LocalDate getDate() {
        return date;
    }

    /**
     * Returns the stored reference, so changes a caller makes to the list also change equals,
     * hashCode and what is parcelled.
     */
    @Override
    public List<Content> getIndicators() {
        return indicators;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DayBadge) {
            DayBadge that = (DayBadge) o;
            return (date == null ? that.getDate() == null : date.equals(that.getDate()))
                    && (indicators == null ? that.getIndicators() == null : indicators.equals(that.getIndicators()));
        }
        return false;
    }

    /**
     * With both fields null, h is 1 multiplied by 1000003 twice, which wraps to -721379959; each
     * non-null field XORs its hash in right after its multiply.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= date == null ? 0 : date.hashCode();
        h *= 1000003;
        h ^= indicators == null ? 0 : indicators.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "DayBadge{date=" + date + ", indicators=" + indicators + "}";
    }

    @Override
    public DayBadge.Builder toBuilder() {
        return new AutoParcelGson_DayBadge.Builder(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getDate());
        dest.writeValue(getIndicators());
    }

    static final class Builder extends DayBadge.Builder {
        private final BitSet set = new BitSet();
        private LocalDate date;
        private List<Content> indicators;

        Builder() {
        }

        /**
         * Stores the source's list reference as it is, so an instance built from this Builder
         * shares that list with the source.
         */
        Builder(DayBadge source) {
            date(source.getDate());
            indicators(source.getIndicators());
        }

        @Override
        public DayBadge.Builder date(LocalDate date) {
            this.date = date;
            return this;
        }

        @Override
        public DayBadge.Builder indicators(List<Content> indicators) {
            this.indicators = indicators;
            return this;
        }

        /**
         * Hands the current date and list, either of which may be null, to the private
         * constructor.
         */
        @Override
        public DayBadge build() {
            if (set.cardinality() >= 0) {
                return new AutoParcelGson_DayBadge(
                        date,
                        indicators);
            }
            StringBuilder missing = new StringBuilder();
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }
}
