/*
 * Immutable File attachment record of five strings: a formatted size, an id, a content type, the
 * content and a style reference. Two of the fields carry Gson name mappings, while CREATOR and
 * writeToParcel move all five values through an Android Parcel in one fixed order. equals and
 * hashCode cover every field null-safely, and toBuilder with the nested Builder produces changed
 * copies.
 */
package lt.bradavo.tamo.models.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.BitSet;

final class AutoParcelGson_File extends File {
    /**
     * Android calls this creator to rebuild a File from a Parcel and to allocate typed arrays of
     * it.
     */
    public static final Parcelable.Creator<AutoParcelGson_File> CREATOR = new Parcelable.Creator<AutoParcelGson_File>() {
        @Override
        public AutoParcelGson_File createFromParcel(Parcel in) {
            return new AutoParcelGson_File(in);
        }

        @Override
        public AutoParcelGson_File[] newArray(int size) {
            return new AutoParcelGson_File[size];
        }
    };
    private static final ClassLoader classLoader = AutoParcelGson_File.class.getClassLoader();
    /**
     * Gson reads and writes this field under the JSON key friendlySize rather than under the field
     * name.
     */
    @SerializedName("friendlySize")
    private final String formattedSize;
    /**
     * Gson maps this field to the JSON key fileSid; the other three fields use their own names as
     * keys.
     */
    @SerializedName("fileSid")
    private final String id;
    private final String contentType;
    private final String content;
    private final String styleRef;

    private AutoParcelGson_File(
            String formattedSize,
            String id,
            String contentType,
            String content,
            String styleRef) {
        this.formattedSize = formattedSize;
        this.id = id;
        this.contentType = contentType;
        this.content = content;
        this.styleRef = styleRef;
    }

    /**
     * Reads the strings back in the order formattedSize, id, contentType, content, styleRef, as
     * writeToParcel wrote them. Because all five are strings, a change of order on only one side
     * would not fail a cast and would silently put values into the wrong fields.
     */
    private AutoParcelGson_File(Parcel in) {
        this(
                (String) in.readValue(classLoader),
                (String) in.readValue(classLoader),
                (String) in.readValue(classLoader),
                (String) in.readValue(classLoader),
                (String) in.readValue(classLoader));
    }

    @Override
    public String getFormattedSize() {
        return formattedSize;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getContentType() {
        return contentType;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getStyleRef() {
        return styleRef;
    }

    @Override
    public File.Builder toBuilder() {
        return new AutoParcelGson_File.Builder(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getFormattedSize());
        dest.writeValue(getId());
        dest.writeValue(getContentType());
        dest.writeValue(getContent());
        dest.writeValue(getStyleRef());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "File{"
                + "formattedSize=" + getFormattedSize() + ", "
                + "id=" + getId() + ", "
                + "contentType=" + getContentType() + ", "
                + "content=" + getContent() + ", "
                + "styleRef=" + getStyleRef()
                + "}";
    }

    /**
     * Works with any File implementation through its getters; two files are equal only when all
     * five strings match, with null equal only to null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof File) {
            File that = (File) o;
            return (this.formattedSize == null ? that.getFormattedSize() == null : this.formattedSize.equals(that.getFormattedSize()))
                    && (this.id == null ? that.getId() == null : this.id.equals(that.getId()))
                    && (this.contentType == null ? that.getContentType() == null : this.contentType.equals(that.getContentType()))
                    && (this.content == null ? that.getContent() == null : this.content.equals(that.getContent()))
                    && (this.styleRef == null ? that.getStyleRef() == null : this.styleRef.equals(that.getStyleRef()));
        }
        return false;
    }

    /**
     * Multiply-by-1000003-then-XOR chain with null as 0. For example, a File whose only non-null
     * field is styleRef hashes to the all-null value XOR styleRef.hashCode(), because styleRef is
     * folded in at the very last step.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (formattedSize == null) ? 0 : this.formattedSize.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (contentType == null) ? 0 : this.contentType.hashCode();
        h *= 1000003;
        h ^= (content == null) ? 0 : this.content.hashCode();
        h *= 1000003;
        h ^= (styleRef == null) ? 0 : this.styleRef.hashCode();
        return h;
    }

    /**
     * Setters store values without checks, including null, and return this; build creates a File
     * from whatever the builder currently holds.
     */
    static final class Builder extends File.Builder {
        private final BitSet set$ = new BitSet();
        private String formattedSize;
        private String id;
        private String contentType;
        private String content;
        private String styleRef;

        Builder() {
        }

        /**
         * Seeds the builder with every value from source, which lets toBuilder callers change one
         * field and keep the rest.
         */
        Builder(File source) {
            this();
            formattedSize(source.getFormattedSize());
            id(source.getId());
            contentType(source.getContentType());
            content(source.getContent());
            styleRef(source.getStyleRef());
        }

        @Override
        public File.Builder formattedSize(String formattedSize) {
            this.formattedSize = formattedSize;
            return this;
        }

        @Override
        public File.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override
        public File.Builder contentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        @Override
        public File.Builder content(String content) {
            this.content = content;
            return this;
        }

        @Override
        public File.Builder styleRef(String styleRef) {
            this.styleRef = styleRef;
            return this;
        }

        @Override
        public File build() {
            if (set$.cardinality() < 0) {
                StringBuilder missing = new StringBuilder();
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcelGson_File(
                    formattedSize,
                    id,
                    contentType,
                    content,
                    styleRef);
        }
    }
}
