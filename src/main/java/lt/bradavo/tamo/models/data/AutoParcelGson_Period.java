/*
 * Immutable Period record with a numeric id, a current flag, and optional title and subtitle
 * strings. Because id and current are primitives, the nested Builder tracks whether each was given
 * in a two-bit BitSet, and build refuses to create a Period until both have been set. Values cross
 * an Android Parcel in the order id, current, title, subtitle, boxed on write and unboxed on read.
 * equals and hashCode compare the primitives directly and the strings null-safely.
 */
package lt.bradavo.tamo.models.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;

final class AutoParcelGson_Period extends Period {
    /**
     * Android calls this creator to rebuild a Period from a Parcel and to allocate typed arrays of
     * it.
     */
    public static final Parcelable.Creator<AutoParcelGson_Period> CREATOR = new Parcelable.Creator<AutoParcelGson_Period>() {
        @Override
        public AutoParcelGson_Period createFromParcel(Parcel in) {
            return new AutoParcelGson_Period(in);
        }

        @Override
        public AutoParcelGson_Period[] newArray(int size) {
            return new AutoParcelGson_Period[size];
        }
    };
    private static final ClassLoader classLoader = AutoParcelGson_Period.class.getClassLoader();
    private final long id;
    private final boolean current;
    private final String title;
    private final String subtitle;

    private AutoParcelGson_Period(
            long id,
            boolean current,
            String title,
            String subtitle) {
        this.id = id;
        this.current = current;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * writeValue stored id and current in boxed form, so readValue returns a Long and a Boolean
     * here, which unbox into the primitive parameters; they must stay first and second to match
     * writeToParcel.
     */
    private AutoParcelGson_Period(Parcel in) {
        this(
                (Long) in.readValue(classLoader),
                (Boolean) in.readValue(classLoader),
                (String) in.readValue(classLoader),
                (String) in.readValue(classLoader));
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public boolean isCurrent() {
        return current;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public Period.Builder toBuilder() {
        return new AutoParcelGson_Period.Builder(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getId());
        dest.writeValue(isCurrent());
        dest.writeValue(getTitle());
        dest.writeValue(getSubtitle());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "Period{"
                + "id=" + getId() + ", "
                + "current=" + isCurrent() + ", "
                + "title=" + getTitle() + ", "
                + "subtitle=" + getSubtitle()
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Period) {
            Period that = (Period) o;
            // The primitive fields compare with ==, so only the two strings need null checks.
            return (this.id == that.getId())
                    && (this.current == that.isCurrent())
                    && (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()))
                    && (this.subtitle == null ? that.getSubtitle() == null : this.subtitle.equals(that.getSubtitle()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Folds the 64-bit id into 32 bits by XORing its high and low halves, as Long.hashCode
        // does; for id 5 the high half is 0, so the value folded in is 5.
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        h ^= current ? 1231 : 1237;
        h *= 1000003;
        h ^= (title == null) ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= (subtitle == null) ? 0 : this.subtitle.hashCode();
        return h;
    }

    static final class Builder extends Period.Builder {
        /**
         * Bit 0 records that id was set and bit 1 that current was set; title and subtitle are
         * optional and leave no mark.
         */
        private final BitSet set$ = new BitSet();
        private long id;
        private boolean current;
        private String title;
        private String subtitle;

        Builder() {
        }

        /**
         * Calling id and current here sets both bits, so a builder from toBuilder always passes
         * the check in build.
         */
        Builder(Period source) {
            this();
            id(source.getId());
            current(source.isCurrent());
            title(source.getTitle());
            subtitle(source.getSubtitle());
        }

        @Override
        public Period.Builder id(long id) {
            this.id = id;
            set$.set(0);
            return this;
        }

        @Override
        public Period.Builder current(boolean current) {
            this.current = current;
            set$.set(1);
            return this;
        }

        @Override
        public Period.Builder title(String title) {
            this.title = title;
            return this;
        }

        @Override
        public Period.Builder subtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        @Override
        public Period build() {
            // Fewer than two set bits means id or current was never given. For example, after only
            // id(5) the loop skips bit 0, finds bit 1 clear and throws with the message "Missing
            // required properties: current".
            if (set$.cardinality() < 2) {
                String[] propertyNames = {"id", "current"};
                StringBuilder missing = new StringBuilder();
                for (int i = 0; i < 2; i++) {
                    if (!set$.get(i)) {
                        missing.append(' ').append(propertyNames[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcelGson_Period(
                    id,
                    current,
                    title,
                    subtitle);
        }
    }
}
