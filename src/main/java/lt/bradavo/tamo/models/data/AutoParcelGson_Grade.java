/*
 * Immutable Grade value made of a String key and three Content parts: icon, title and body. It
 * passes through an Android Parcel in the fixed order key, icon, title, body. writeToParcel writes
 * that order and the Parcel constructor reads it back, so both sides must list the fields
 * identically. The nested Builder, reached through toBuilder, makes modified copies. equals and
 * hashCode compare Grades by value, which GradeGroup relies on when it compares its item lists.
 */
package lt.bradavo.tamo.models.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;

final class AutoParcelGson_Grade extends Grade {
    /**
     * Android calls this creator to rebuild a Grade from a Parcel and to allocate typed arrays of
     * it.
     */
    public static final Parcelable.Creator<AutoParcelGson_Grade> CREATOR = new Parcelable.Creator<AutoParcelGson_Grade>() {
        @Override
        public AutoParcelGson_Grade createFromParcel(Parcel in) {
            return new AutoParcelGson_Grade(in);
        }

        @Override
        public AutoParcelGson_Grade[] newArray(int size) {
            return new AutoParcelGson_Grade[size];
        }
    };
    private static final ClassLoader classLoader = AutoParcelGson_Grade.class.getClassLoader();
    private final String key;
    private final Content icon;
    private final Content title;
    private final Content body;

    private AutoParcelGson_Grade(
            String key,
            Content icon,
            Content title,
            Content body) {
        this.key = key;
        this.icon = icon;
        this.title = title;
        this.body = body;
    }

    /**
     * Casts each value read back to its field type in the order key, icon, title, body; changing
     * this order without changing writeToParcel would mismatch the fields.
     */
    private AutoParcelGson_Grade(Parcel in) {
        this(
                (String) in.readValue(classLoader),
                (Content) in.readValue(classLoader),
                (Content) in.readValue(classLoader),
                (Content) in.readValue(classLoader));
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public Content getIcon() {
        return icon;
    }

    @Override
    public Content getTitle() {
        return title;
    }

    @Override
    public Content getBody() {
        return body;
    }

    @Override
    public Grade.Builder toBuilder() {
        return new AutoParcelGson_Grade.Builder(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getKey());
        dest.writeValue(getIcon());
        dest.writeValue(getTitle());
        dest.writeValue(getBody());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "Grade{"
                + "key=" + getKey() + ", "
                + "icon=" + getIcon() + ", "
                + "title=" + getTitle() + ", "
                + "body=" + getBody()
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Grade implementation and compares it through its getters; each field matches
        // when both sides are null or equals holds.
        if (o instanceof Grade) {
            Grade that = (Grade) o;
            return (this.key == null ? that.getKey() == null : this.key.equals(that.getKey()))
                    && (this.icon == null ? that.getIcon() == null : this.icon.equals(that.getIcon()))
                    && (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()))
                    && (this.body == null ? that.getBody() == null : this.body.equals(that.getBody()));
        }
        return false;
    }

    /**
     * Folds each field in with a multiply by 1000003 and an XOR, with null as 0. For key "a",
     * whose hashCode is 97, the first step gives 1000003 XOR 97 = 999970 before the next multiply.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (key == null) ? 0 : this.key.hashCode();
        h *= 1000003;
        h ^= (icon == null) ? 0 : this.icon.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= (body == null) ? 0 : this.body.hashCode();
        return h;
    }

    /**
     * Setters accept any value, null included, and return this; build uses the values as they
     * stand.
     */
    static final class Builder extends Grade.Builder {
        private final BitSet set$ = new BitSet();
        private String key;
        private Content icon;
        private Content title;
        private Content body;

        Builder() {
        }

        /**
         * Copies all four values from source, so toBuilder followed by build gives an equal Grade.
         */
        Builder(Grade source) {
            this();
            key(source.getKey());
            icon(source.getIcon());
            title(source.getTitle());
            body(source.getBody());
        }

        @Override
        public Grade.Builder key(String key) {
            this.key = key;
            return this;
        }

        @Override
        public Grade.Builder icon(Content icon) {
            this.icon = icon;
            return this;
        }

        @Override
        public Grade.Builder title(Content title) {
            this.title = title;
            return this;
        }

        @Override
        public Grade.Builder body(Content body) {
            this.body = body;
            return this;
        }

        @Override
        public Grade build() {
            if (set$.cardinality() < 0) {
                StringBuilder missing = new StringBuilder();
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcelGson_Grade(
                    key,
                    icon,
                    title,
                    body);
        }
    }
}
