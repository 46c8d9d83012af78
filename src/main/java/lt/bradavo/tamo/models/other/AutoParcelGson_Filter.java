/*
 * Immutable Filter value that carries a non-null type, a student id, a period id, optional
 * date-range strings and an optional list of item-type strings. Instances come from the nested
 * Builder or from CREATOR. The Builder tracks the three required properties in a BitSet and will
 * not build until all are set. CREATOR reads the fields back from a Parcel in the same order
 * writeToParcel wrote them. equals and hashCode cover all six fields.
 */
package lt.bradavo.tamo.models.other;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;
import java.util.List;

final class AutoParcelGson_Filter extends Filter {
    private final String type;
    private final long studentId;
    private final String dateRangeFrom;
    private final String dateRangeTo;
    private final List<String> itemTypes;
    private final long periodId;

    /**
     * Compares through the getters of any Filter, not only this class. type is dereferenced
     * directly because the constructor rejects a null type. The other references use a null-aware
     * test, so two nulls count as equal. Lists match by List.equals, so element order matters.
     */
    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Filter) {
            Filter that = (Filter) o;
            return (this.type.equals(that.getType()))
                 && (this.studentId == that.getStudentId())
                 && ((this.dateRangeFrom == null) ? (that.getDateRangeFrom() == null) : this.dateRangeFrom.equals(that.getDateRangeFrom()))
                 && ((this.dateRangeTo == null) ? (that.getDateRangeTo() == null) : this.dateRangeTo.equals(that.getDateRangeTo()))
                 && ((this.itemTypes == null) ? (that.getItemTypes() == null) : this.itemTypes.equals(that.getItemTypes()))
                 && (this.periodId == that.getPeriodId());
        }
        return false;
    }

    @Override
    public String getDateRangeFrom() {
        return dateRangeFrom;
    }

    @Override
    public String getDateRangeTo() {
        return dateRangeTo;
    }

    @Override
    public List<String> getItemTypes() {
        return itemTypes;
    }

    @Override
    public long getPeriodId() {
        return periodId;
    }

    @Override
    public long getStudentId() {
        return studentId;
    }

    @Override
    public String getType() {
        return type;
    }


    /**
     * Folds the six fields in declaration order: multiply by 1000003, then XOR in the next field's
     * hash, with null adding 0. Any field added to equals must be added here too.
     */
    @Override public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        // A long is folded by XORing its high 32 bits into its low 32, and the compound assignment
        // narrows the result to int; for studentId 5 the high half is 0, so 5 is mixed in.
        h ^= (this.studentId >>> 32) ^ this.studentId;
        h *= 1000003;
        h ^= (dateRangeFrom == null) ? 0 : this.dateRangeFrom.hashCode();
        h *= 1000003;
        h ^= (dateRangeTo == null) ? 0 : this.dateRangeTo.hashCode();
        h *= 1000003;
        h ^= (itemTypes == null) ? 0 : this.itemTypes.hashCode();
        h *= 1000003;
        h ^= (this.periodId >>> 32) ^ this.periodId;
        return h;
    }

    @Override public String toString() {
        return "Filter{"
            + "type=" + type + ", "
            + "studentId=" + studentId + ", "
            + "dateRangeFrom=" + dateRangeFrom + ", "
            + "dateRangeTo=" + dateRangeTo + ", "
            + "itemTypes=" + itemTypes + ", "
            + "periodId=" + periodId
            + "}";
    }
    
    
    /**
     * The Parcel constructor reads these values back one for one, so changing the order or count
     * here without changing it there misaligns every later value; the flags are not used.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(type);
        dest.writeValue(this.studentId);
        dest.writeValue(dateRangeFrom);
        dest.writeValue(dateRangeTo);
        dest.writeValue(itemTypes);
        dest.writeValue(this.periodId);
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field to recreate instances; newArray returns an array
     * of nulls of the requested size.
     */
    public static final Parcelable.Creator<AutoParcelGson_Filter> CREATOR
            = new Parcelable.Creator<AutoParcelGson_Filter>() {
        @Override public AutoParcelGson_Filter createFromParcel(Parcel in) {
            return new AutoParcelGson_Filter(in);
        }

        @Override public AutoParcelGson_Filter[] newArray(int size) {
            return new AutoParcelGson_Filter[size];
        }
    };

    /**
     * Only type is null-checked, so a Builder given type(null) passes its bit check and then fails
     * here with NullPointerException; the dates and the list may be null.
     */
    private AutoParcelGson_Filter(
            String type,
            long studentId,
            String dateRangeFrom,
            String dateRangeTo,
            List<String> itemTypes,
            long periodId) {
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.studentId = studentId;
        this.dateRangeFrom = dateRangeFrom;
        this.dateRangeTo = dateRangeTo;
        this.itemTypes = itemTypes;
        this.periodId = periodId;
    }

    /**
     * Reads values in the order writeToParcel wrote them; each Long cast is unboxed to long, so a
     * null in either of those slots would throw NullPointerException.
     */
    private AutoParcelGson_Filter(Parcel in) {
        this((String) in.readValue(classLoader),
            (Long) in.readValue(classLoader),
            (String) in.readValue(classLoader),
            (String) in.readValue(classLoader),
            (List<String>) in.readValue(classLoader),
            (Long) in.readValue(classLoader));
    }

    /**
     * Declared after CREATOR, but it is only read when a Parcel constructor runs, by which time
     * class initialization has assigned it.
     */
    private static final ClassLoader classLoader = AutoParcelGson_Filter.class.getClassLoader();
    
    static final class Builder extends Filter.Builder {
        private String type;
        private long studentId;
        private String dateRangeFrom;
        private String dateRangeTo;
        private List<String> itemTypes;
        private long periodId;
        // Bits 0..2 mark the required properties type, studentId and periodId as set
        private final BitSet set$ = new BitSet();
        Builder() {
        }
        /**
         * Copies every property through the setters, so all three required bits get marked and
         * build can succeed on the copy.
         */
        Builder(Filter filter) {
            type(filter.getType());
            studentId(filter.getStudentId());
            dateRangeFrom(filter.getDateRangeFrom());
            dateRangeTo(filter.getDateRangeTo());
            itemTypes(filter.getItemTypes());
            periodId(filter.getPeriodId());
        }
        @Override
        public Filter.Builder type(String type) {
            this.type = type;
            set$.set(0);
            return this;
        }
        @Override
        public Filter.Builder studentId(long studentId) {
            this.studentId = studentId;
            set$.set(1);
            return this;
        }
        @Override
        public Filter.Builder dateRangeFrom(String dateRangeFrom) {
            this.dateRangeFrom = dateRangeFrom;
            return this;
        }
        @Override
        public Filter.Builder dateRangeTo(String dateRangeTo) {
            this.dateRangeTo = dateRangeTo;
            return this;
        }
        @Override
        public Filter.Builder itemTypes(List<String> itemTypes) {
            this.itemTypes = itemTypes;
            return this;
        }
        @Override
        public Filter.Builder periodId(long periodId) {
            this.periodId = periodId;
            set$.set(2);
            return this;
        }
        /**
         * Fewer than three bits set means a required property was never given. Each missing name
         * fills its own slot and the loop joins the non-null ones, so with only type set the
         * message reads "Missing required properties: studentId periodId".
         */
        @Override
        public Filter build() {
            if (set$.cardinality() < 3) {
                String[] fields = new String[3];
                if (!set$.get(0)) {
                    fields[0] = "type";
                }
                if (!set$.get(1)) {
                    fields[1] = "studentId";
                }
                if (!set$.get(2)) {
                    fields[2] = "periodId";
                }
                StringBuilder builder = new StringBuilder();
                for (String field : fields) {
                    if (field != null) {
                        builder.append(' ').append(field);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            return new AutoParcelGson_Filter(
                    this.type,
                    this.studentId,
                    this.dateRangeFrom,
                    this.dateRangeTo,
                    this.itemTypes,
                    this.periodId);
        }
    }
}
