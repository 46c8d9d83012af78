/*
 * Holds the values of one Analytics in final fields and supplies the value behavior the abstract
 * class declares: getters, string form, field-by-field equality and hashing, and writing to and
 * reading from a Parcel. Both constructors are private, so instances come only from the nested
 * Builder or from CREATOR reading a Parcel. The Builder records in a BitSet which required values
 * were set, and build refuses to go on until schoolSubjectId has been given.
 */
package lt.bradavo.tamo.models.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;

final class AutoParcelGson_Analytics extends Analytics {

    private final long schoolSubjectId;
    private final Content title;
    private final Stat average;
    private final Stat positionInClass;
    private final Stat positionInSchool;

    private AutoParcelGson_Analytics(
            long schoolSubjectId,
            Content title,
            Stat average,
            Stat positionInClass,
            Stat positionInSchool) {
        this.schoolSubjectId = schoolSubjectId;
        this.title = title;
        this.average = average;
        this.positionInClass = positionInClass;
        this.positionInSchool = positionInSchool;
    }

    @Override
    public long getSchoolSubjectId() {
        return schoolSubjectId;
    }

    @Override
    public Content getTitle() {
        return title;
    }

    @Override
    public Stat getAverage() {
        return average;
    }

    @Override
    public Stat getPositionInClass() {
        return positionInClass;
    }

    @Override
    public Stat getPositionInSchool() {
        return positionInSchool;
    }

    @Override
    public String toString() {
        return "Analytics{schoolSubjectId=" + schoolSubjectId + ", title=" + title + ", average=" + average
                + ", positionInClass=" + positionInClass + ", positionInSchool=" + positionInSchool + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so nulls survive the trip, and the Parcel
        // constructor must read the five values back in exactly this order; the long is boxed to
        // Long on the way in.
        dest.writeValue(schoolSubjectId);
        dest.writeValue(title);
        dest.writeValue(average);
        dest.writeValue(positionInClass);
        dest.writeValue(positionInSchool);
    }

    public static final Parcelable.Creator<AutoParcelGson_Analytics> CREATOR
            = new Parcelable.Creator<AutoParcelGson_Analytics>() {
        @Override
        public AutoParcelGson_Analytics createFromParcel(Parcel in) {
            return new AutoParcelGson_Analytics(in);
        }

        @Override
        public AutoParcelGson_Analytics[] newArray(int size) {
            return new AutoParcelGson_Analytics[size];
        }
    };

    @SuppressWarnings({
            "unused",
            "IfMayBeConditional",
            "SimplifiableIfStatement",
            "TryWithIdenticalCatches",
            "ConstantConditions"
    })
    private AutoParcelGson_Analytics(Parcel in) {
        // Reads the five values in the order writeToParcel wrote them; the first comes back as a
        // Long and is unboxed into the long parameter.
        this(
                (Long) in.readValue(CL),
                (Content) in.readValue(CL),
                (Stat) in.readValue(CL),
                (Stat) in.readValue(CL),
                (Stat) in.readValue(CL)
        );
    }

    // Parcel classloader to load pretty much anything
    private static final ClassLoader CL = AutoParcelGson_Analytics.class.getClassLoader();

    @Override
    public int describeContents() {
        return 0;
    }


    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Analytics can be equal, not only this class, because the other side is read through
        // its getters; a null field equals only null.
        if (o instanceof Analytics) {
            Analytics that = (Analytics) o;
            return ((this.schoolSubjectId == that.getSchoolSubjectId()))
                    && (this.title == null ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
                    && (this.average == null ? (that.getAverage() == null) : this.average.equals(that.getAverage()))
                    && (this.positionInClass == null ? (that.getPositionInClass() == null) : this.positionInClass.equals(that.getPositionInClass()))
                    && (this.positionInSchool == null ? (that.getPositionInSchool() == null) : this.positionInSchool.equals(that.getPositionInSchool()));
        }
        return false;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public int hashCode() {
        // Mixes each field in turn: multiply by 1000003, then XOR in the field's hash, with null
        // adding 0 and int overflow simply wrapping. The long is folded by XORing its high 32 bits
        // into the low ones and keeping the low 32; for schoolSubjectId 5 with every other field
        // null, h becomes 1000003 ^ 5 = 1000006, then is multiplied by 1000003 four more times.
        int h = 1;
        h *= 1000003;
        h ^= ((schoolSubjectId >>> 32) ^ schoolSubjectId);
        h *= 1000003;
        h ^= (title == null) ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= (average == null) ? 0 : this.average.hashCode();
        h *= 1000003;
        h ^= (positionInClass == null) ? 0 : this.positionInClass.hashCode();
        h *= 1000003;
        h ^= (positionInSchool == null) ? 0 : this.positionInSchool.hashCode();
        return h;
    }

    /**
     * Returns a builder preloaded with this instance's values; changing it and calling build
     * yields a new instance and leaves this one as it is.
     */
    @Override
    public Analytics.Builder toBuilder() {
        return new Builder(this);
    }

    static final class Builder extends Analytics.Builder {
        /**
         * Bit 0 marks that schoolSubjectId was set; the other properties have no bit and may stay
         * null.
         */
        private final BitSet set$ = new BitSet();

        private long schoolSubjectId;
        private Content title;
        private Stat average;
        private Stat positionInClass;
        private Stat positionInSchool;

        Builder() {
        }

        /**
         * Copies every value from source through the setters, so bit 0 is set and build succeeds
         * right away.
         */
        Builder(Analytics source) {
            schoolSubjectId(source.getSchoolSubjectId());
            title(source.getTitle());
            average(source.getAverage());
            positionInClass(source.getPositionInClass());
            positionInSchool(source.getPositionInSchool());
        }

        @Override
        public Builder schoolSubjectId(long val) {
            schoolSubjectId = val;
            set$.set(0);
            return this;
        }

        @Override
        public Builder title(Content val) {
            title = val;
            return this;
        }

        @Override
        public Builder average(Stat val) {
            average = val;
            return this;
        }

        @Override
        public Builder positionInClass(Stat val) {
            positionInClass = val;
            return this;
        }

        @Override
        public Builder positionInSchool(Stat val) {
            positionInSchool = val;
            return this;
        }

        @Override
        public Analytics build() {
            // Fewer than one set bit means schoolSubjectId was never given; the loop then names
            // it, so the message reads "Missing required properties: schoolSubjectId".
            if (set$.cardinality() < 1) {
                String[] propertyNames = { "schoolSubjectId" };
                StringBuilder missing = new StringBuilder();
                for (int i = 0; i < 1; i++) {
                    if (!set$.get(i)) {
                        missing.append(' ').append(propertyNames[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcelGson_Analytics(schoolSubjectId, title, average, positionInClass, positionInSchool);
        }
    }

}
