/*
 * Models one piece of styled display content, such as text, a badge, an icon, a chip, a file or a
 * URL. It exposes its type, its style reference, a key and a URL. Other models such as Event,
 * Grade and Stat hold these values as their titles, bodies and icons. Helper methods classify the
 * content by comparing its contentType with the constants declared here.
 */
package lt.bradavo.tamo.models.data;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import lt.bradavo.tamo.utils.style.StyleableContent;

@AutoParcelGson
public abstract class Content implements Parcelable, StyleableContent {

    /**
     * These are the contentType values that the is* helpers test for. Matching is exact and
     * case-sensitive.
     */
    public static final String CONTENT_TYPE_BADGE = "badge";
    public static final String CONTENT_TYPE_TEXT = "text";
    public static final String CONTENT_TYPE_FILE = "file";
    public static final String CONTENT_TYPE_ICON = "icon";
    public static final String CONTENT_TYPE_CHIP = "chip";
    public static final String CONTENT_TYPE_URL = "url";

    public static Builder builder() {
        return new AutoParcelGson_Content.Builder();
    }

    @Override
    public abstract String getContent();

    @Override
    public abstract String getStyleRef();

    /**
     * Falls back to the caller's default only when styleRef is null. An empty styleRef is still
     * returned as it is.
     */
    public String getStyle(String defaultStyle) {
        return getStyleRef() != null ? getStyleRef() : defaultStyle;
    }

    @Override
    public abstract String getContentType();

    @Override
    public abstract String getKey();

    @Override
    public abstract String getUrl();

    /**
     * The constant is on the left, so a null contentType gives false instead of an exception.
     * isIcon and isText behave the same way.
     */
    public boolean isBadge() {
        return CONTENT_TYPE_BADGE.equals(getContentType());
    }

    public boolean isIcon() {
        return CONTENT_TYPE_ICON.equals(getContentType());
    }

    public boolean isText() {
        return CONTENT_TYPE_TEXT.equals(getContentType());
    }

    /**
     * Only these five String properties can be set. Anything not set is left to the implementing
     * builder.
     */
    public abstract static class Builder {

        public abstract Builder content(String content);

        public abstract Builder styleRef(String styleRef);

        public abstract Builder contentType(String contentType);

        public abstract Builder key(String key);

        public abstract Builder url(String url);

        public abstract Content build();
    }

    abstract Builder toBuilder();


}
