/*
 * Immutable group that pairs a key with a list of Grade items and is compared by value.
 * writeToParcel writes the key and then the whole list. The Parcel constructor reads them back in
 * the same order, using the class loader to recreate the list's elements.
 */
package lt.bradavo.tamo.models.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;
import java.util.List;

final class AutoParcelGson_GradeGroup extends GradeGroup {
    public static final Parcelable.Creator<AutoParcelGson_GradeGroup> CREATOR = new Parcelable.Creator<AutoParcelGson_GradeGroup>() {
        @Override
        public AutoParcelGson_GradeGroup createFromParcel(Parcel in) {
            return new AutoParcelGson_GradeGroup(in);
        }

        @Override
        public AutoParcelGson_GradeGroup[] newArray(int size) {
            return new AutoParcelGson_GradeGroup[size];
        }
    };
    private static final ClassLoader classLoader = AutoParcelGson_GradeGroup.class.getClassLoader();
    private final String key;
    /**
     * Stored as the same reference passed in, so changes the caller makes to the list later are
     * visible through getItems, equals and hashCode.
     */
    private final List<Grade> items;

    private AutoParcelGson_GradeGroup(
            String key,
            List<Grade> items) {
        this.key = key;
        this.items = items;
    }

    /**
     * Reads the key first and the item list second, matching writeToParcel.
     */
    private AutoParcelGson_GradeGroup(Parcel in) {
        this(
                (String) in.readValue(classLoader),
                (List<Grade>) in.readValue(classLoader));
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public List<Grade> getItems() {
        return items;
    }

    @Override
    public GradeGroup.Builder toBuilder() {
        return new AutoParcelGson_GradeGroup.Builder(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getKey());
        dest.writeValue(getItems());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "GradeGroup{"
                + "key=" + getKey() + ", "
                + "items=" + getItems()
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Works with any GradeGroup; the item lists are equal only when they hold equal Grades in
        // the same order, and a null list equals only another null list.
        if (o instanceof GradeGroup) {
            GradeGroup that = (GradeGroup) o;
            return (this.key == null ? that.getKey() == null : this.key.equals(that.getKey()))
                    && (this.items == null ? that.getItems() == null : this.items.equals(that.getItems()));
        }
        return false;
    }

    /**
     * With both fields null, the result is 1000003 squared wrapped to an int: 1000006000009 minus
     * 232 times 2^32 is 3573587337, which as a signed int is -721379959.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (key == null) ? 0 : this.key.hashCode();
        h *= 1000003;
        h ^= (items == null) ? 0 : this.items.hashCode();
        return h;
    }

    /**
     * Setters accept null and return this for chaining; build passes the current key and list
     * straight to the constructor.
     */
    static final class Builder extends GradeGroup.Builder {
        private final BitSet set$ = new BitSet();
        private String key;
        private List<Grade> items;

        Builder() {
        }

        /**
         * Copies key and items from source, sharing the same list reference rather than a new
         * list.
         */
        Builder(GradeGroup source) {
            this();
            key(source.getKey());
            items(source.getItems());
        }

        @Override
        public GradeGroup.Builder key(String key) {
            this.key = key;
            return this;
        }

        @Override
        public GradeGroup.Builder items(List<Grade> items) {
            this.items = items;
            return this;
        }

        @Override
        public GradeGroup build() {
            if (set$.cardinality() < 0) {
                StringBuilder missing = new StringBuilder();
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcelGson_GradeGroup(
                    key,
                    items);
        }
    }
}
