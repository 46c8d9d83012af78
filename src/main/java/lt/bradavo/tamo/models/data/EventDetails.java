/*
 * Describes one detail section of an event. It has a key, label, icon, title and body as Content,
 * plus any attached files. Event holds a list of these. Instances are immutable and built through
 * the builder.
 */
package lt.bradavo.tamo.models.data;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import java.util.List;

@AutoParcelGson
public abstract class EventDetails implements Parcelable {

    public static Builder builder() {
        return new AutoParcelGson_EventDetails.Builder();
    }

    public abstract String getKey();

    public abstract Content getLabel();

    public abstract Content getIcon();

    public abstract Content getTitle();

    public abstract Content getBody();

    /**
     * These are File models, not java.io.File. Each one can be downloaded through the Downloadable
     * interface.
     */
    public abstract List<File> getFiles();

    public abstract static class Builder {

        public abstract Builder key(String key);

        public abstract Builder label(Content label);

        public abstract Builder icon(Content icon);

        public abstract Builder title(Content title);

        public abstract Builder body(Content body);

        public abstract Builder files(List<File> files);

        public abstract EventDetails build();
    }

    abstract Builder toBuilder();
}
