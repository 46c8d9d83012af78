/*
 * Immutable language entry holding an int id and a nullable title. The nested Builder sets either
 * field and has no required property. writeToParcel and CREATOR move the two values through a
 * Parcel in the same order.
 */
package lt.bradavo.tamo.models.other;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;

final class AutoParcelGson_Language extends Language {
    private final int id;
    private final String title;

    /**
     * Ids compare as ints and titles with a null-aware test, against any Language through its
     * getters.
     */
    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Language) {
            Language that = (Language) o;
            return (this.id == that.getId())
                 && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()));
        }
        return false;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }


    @Override public int hashCode() {
        int h = 1;
        h *= 1000003;
        // The int id is XORed in directly, without the high-half folding used for long fields in
        // the sibling classes.
        h ^= this.id;
        h *= 1000003;
        h ^= (title == null) ? 0 : this.title.hashCode();
        return h;
    }

    @Override public String toString() {
        return "Language{"
            + "id=" + id + ", "
            + "title=" + title
            + "}";
    }
    
    
    /**
     * writeValue boxes the id to Integer, which the Parcel constructor casts back before unboxing
     * it to int.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(title);
    }

    @Override public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoParcelGson_Language> CREATOR
            = new Parcelable.Creator<AutoParcelGson_Language>() {
        @Override public AutoParcelGson_Language createFromParcel(Parcel in) {
            return new AutoParcelGson_Language(in);
        }

        @Override public AutoParcelGson_Language[] newArray(int size) {
            return new AutoParcelGson_Language[size];
        }
    };

    private AutoParcelGson_Language(
            int id,
            String title) {
        this.id = id;
        this.title = title;
    }

    /**
     * Reads id then title, matching writeToParcel; a null in the id slot would throw
     * NullPointerException on unboxing.
     */
    private AutoParcelGson_Language(Parcel in) {
        this((Integer) in.readValue(classLoader),
            (String) in.readValue(classLoader));
    }

    private static final ClassLoader classLoader = AutoParcelGson_Language.class.getClassLoader();
    
    static final class Builder extends Language.Builder {
        private int id;
        private String title;
        private final BitSet set$ = new BitSet();
        Builder() {
        }
        Builder(Language language) {
            id(language.getId());
            title(language.getTitle());
        }
        @Override
        public Language.Builder id(int id) {
            this.id = id;
            return this;
        }
        @Override
        public Language.Builder title(String title) {
            this.title = title;
            return this;
        }
        /**
         * No property is required: a BitSet never reports fewer than zero bits, so build returns a
         * new instance, and an id that was never set stays 0.
         */
        @Override
        public Language build() {
            if (set$.cardinality() < 0) {
                String[] fields = new String[0];
                StringBuilder builder = new StringBuilder();
                for (String field : fields) {
                    if (field != null) {
                        builder.append(' ').append(field);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            return new AutoParcelGson_Language(
                    this.id,
                    this.title);
        }
    }
}
