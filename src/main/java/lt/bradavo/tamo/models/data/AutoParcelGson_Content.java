/*
 * Holds one immutable record of five optional strings: key, content type, content, style reference
 * and URL. It exposes them through the abstract Content getters, with value-based equality,
 * hashing and text form. The nested Builder collects the values, and build() passes them to the
 * private constructor. toBuilder() copies an instance back into a Builder for edits. writeToParcel
 * and CREATOR carry the five values across an Android Parcel in one fixed field order.
 */
package lt.bradavo.tamo.models.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;

final class AutoParcelGson_Content extends Content {
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel;
     * createFromParcel delegates to the Parcel constructor, which must read the fields in the
     * order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<AutoParcelGson_Content> CREATOR = new Parcelable.Creator<AutoParcelGson_Content>() {
        public AutoParcelGson_Content createFromParcel(Parcel in) {
            return new AutoParcelGson_Content(in);
        }

        public AutoParcelGson_Content[] newArray(int size) {
            return new AutoParcelGson_Content[size];
        }
    };
    /**
     * Class loader passed to readValue, so values in the parcel are resolved with the loader that
     * loaded this class.
     */
    private static final ClassLoader CL = AutoParcelGson_Content.class.getClassLoader();
    /**
     * Any of the five fields may be null; no path in this class rejects a null value.
     */
    private final String key;
    private final String contentType;
    private final String content;
    private final String styleRef;
    private final String url;

    private AutoParcelGson_Content(
            String key,
            String contentType,
            String content,
            String styleRef,
            String url) {
        this.key = key;
        this.contentType = contentType;
        this.content = content;
        this.styleRef = styleRef;
        this.url = url;
    }

    /**
     * Reads five values in exactly the order writeToParcel writes them (key, contentType, content,
     * styleRef, url); swapping any two on either side would quietly put strings into the wrong
     * fields.
     */
    private AutoParcelGson_Content(Parcel in) {
        this(
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL));
    }

    @Override
    public String getKey() {
        return key;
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
    public String getUrl() {
        return url;
    }

    /**
     * Equality accepts any Content, not only this class, and compares through its getters; each
     * pair of fields matches when both are null or equal by String.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Content) {
            Content that = (Content) o;
            return (key == null ? that.getKey() == null : key.equals(that.getKey()))
                    && (contentType == null ? that.getContentType() == null : contentType.equals(that.getContentType()))
                    && (content == null ? that.getContent() == null : content.equals(that.getContent()))
                    && (styleRef == null ? that.getStyleRef() == null : styleRef.equals(that.getStyleRef()))
                    && (url == null ? that.getUrl() == null : url.equals(that.getUrl()));
        }
        return false;
    }

    /**
     * Mixes each field into h by multiplying by 1000003 and then XOR-ing in the field's hash, with
     * null adding 0; int overflow simply wraps, and objects that are equal get equal hashes.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= key == null ? 0 : key.hashCode();
        h *= 1000003;
        h ^= contentType == null ? 0 : contentType.hashCode();
        h *= 1000003;
        h ^= content == null ? 0 : content.hashCode();
        h *= 1000003;
        h ^= styleRef == null ? 0 : styleRef.hashCode();
        h *= 1000003;
        h ^= url == null ? 0 : url.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Content{key=" + key + ", contentType=" + contentType + ", content=" + content + ", styleRef=" + styleRef
                + ", url=" + url + "}";
    }

    /**
     * The new Builder starts with this instance's five values, so callers only set what they want
     * changed before calling build().
     */
    @Override
    public Content.Builder toBuilder() {
        return new AutoParcelGson_Content.Builder(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each value through its getter with writeValue, which stores a type tag so nulls
     * survive the round trip; flags are not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getKey());
        dest.writeValue(getContentType());
        dest.writeValue(getContent());
        dest.writeValue(getStyleRef());
        dest.writeValue(getUrl());
    }

    /**
     * Mutable collector for the five values; none is required, and any value left unset stays
     * null.
     */
    static final class Builder extends Content.Builder {
        private final BitSet set = new BitSet();
        private String key;
        private String contentType;
        private String content;
        private String styleRef;
        private String url;

        Builder() {
        }

        Builder(Content source) {
            key(source.getKey());
            contentType(source.getContentType());
            content(source.getContent());
            styleRef(source.getStyleRef());
            url(source.getUrl());
        }

        @Override
        public Content.Builder key(String key) {
            this.key = key;
            return this;
        }

        @Override
        public Content.Builder contentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        @Override
        public Content.Builder content(String content) {
            this.content = content;
            return this;
        }

        @Override
        public Content.Builder styleRef(String styleRef) {
            this.styleRef = styleRef;
            return this;
        }

        @Override
        public Content.Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * Passes the current values, nulls included, to the private constructor; calling build()
         * again gives another equal but separate instance.
         */
        @Override
        public Content build() {
            if (set.cardinality() >= 0) {
                return new AutoParcelGson_Content(
                        key,
                        contentType,
                        content,
                        styleRef,
                        url);
            }
            StringBuilder missing = new StringBuilder();
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }
}
