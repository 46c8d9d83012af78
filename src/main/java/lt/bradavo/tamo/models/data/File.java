/*
 * Models an attached file. It serves as styled content through StyleableContent and as a download
 * source through Downloadable. The file's display name is held in the content field, and its size
 * is kept as a pre-formatted string. It has no URL or key of its own.
 */
package lt.bradavo.tamo.models.data;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import lt.bradavo.tamo.models.Downloadable;
import lt.bradavo.tamo.utils.style.StyleableContent;

@AutoParcelGson
public abstract class File implements Parcelable, StyleableContent, Downloadable {

    public static Builder builder() {
        return new AutoParcelGson_File.Builder();
    }

    @Override
    public abstract String getId();

    @Override
    public abstract String getContent();

    @Override
    public abstract String getStyleRef();

    @Override
    public abstract String getContentType();

    public abstract String getFormattedSize();

    /**
     * The content text doubles as the file name. When content is null, the literal name "file" is
     * used.
     */
    @Override
    public String getFileName() {
        return getContent() != null ? getContent() : "file";
    }

    /**
     * Files carry no URL here, so callers must locate the download by some other means, such as
     * the id.
     */
    @Override
    public String getUrl() {
        return null;
    }

    /**
     * Always null, so code that matches items by key will never match a File.
     */
    @Override
    public String getKey() {
        return null;
    }

    public abstract static class Builder {

        public abstract Builder id(String id);

        public abstract Builder content(String content);

        public abstract Builder styleRef(String styleRef);

        public abstract Builder contentType(String contentType);

        public abstract Builder formattedSize(String formattedSize);

        public abstract File build();
    }

    abstract Builder toBuilder();
}
