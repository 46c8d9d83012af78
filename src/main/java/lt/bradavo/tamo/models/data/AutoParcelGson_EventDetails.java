/*
 * Immutable EventDetails value holding a key, four Content parts (icon, title, label, body) and a
 * list of File attachments. Instances come from the nested Builder or are rebuilt from an Android
 * Parcel through CREATOR. writeToParcel writes the six values in a fixed order, and the Parcel
 * constructor reads them back in that same order, so the two must always change together. equals
 * and hashCode compare all six fields null-safely against any EventDetails. toBuilder copies the
 * current values into a new Builder so a changed copy can be built.
 */
package lt.bradavo.tamo.models.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;
import java.util.List;

final class AutoParcelGson_EventDetails extends EventDetails {
    /**
     * Android calls this creator to rebuild instances from a Parcel and to allocate typed arrays;
     * newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<AutoParcelGson_EventDetails> CREATOR = new Parcelable.Creator<AutoParcelGson_EventDetails>() {
        @Override
        public AutoParcelGson_EventDetails createFromParcel(Parcel in) {
            return new AutoParcelGson_EventDetails(in);
        }

        @Override
        public AutoParcelGson_EventDetails[] newArray(int size) {
            return new AutoParcelGson_EventDetails[size];
        }
    };
    /**
     * Passed to every readValue call so that Parcelable values read back, such as nested objects
     * inside the files list, are looked up with this app's class loader.
     */
    private static final ClassLoader classLoader = AutoParcelGson_EventDetails.class.getClassLoader();
    private final String key;
    private final Content icon;
    private final Content title;
    private final Content label;
    private final Content body;
    /**
     * The constructor stores the list reference as passed, so later changes the caller makes to
     * that list show through getFiles, equals and hashCode.
     */
    private final List<File> files;

    private AutoParcelGson_EventDetails(
            String key,
            Content icon,
            Content title,
            Content label,
            Content body,
            List<File> files) {
        this.key = key;
        this.icon = icon;
        this.title = title;
        this.label = label;
        this.body = body;
        this.files = files;
    }

    /**
     * Reads key, icon, title, label, body and then files, matching the write order in
     * writeToParcel; a value written as null comes back as null.
     */
    private AutoParcelGson_EventDetails(Parcel in) {
        this(
                (String) in.readValue(classLoader),
                (Content) in.readValue(classLoader),
                (Content) in.readValue(classLoader),
                (Content) in.readValue(classLoader),
                (Content) in.readValue(classLoader),
                (List<File>) in.readValue(classLoader));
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
    public Content getLabel() {
        return label;
    }

    @Override
    public Content getBody() {
        return body;
    }

    @Override
    public List<File> getFiles() {
        return files;
    }

    @Override
    public EventDetails.Builder toBuilder() {
        return new AutoParcelGson_EventDetails.Builder(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(getKey());
        dest.writeValue(getIcon());
        dest.writeValue(getTitle());
        dest.writeValue(getLabel());
        dest.writeValue(getBody());
        dest.writeValue(getFiles());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "EventDetails{"
                + "key=" + getKey() + ", "
                + "icon=" + getIcon() + ", "
                + "title=" + getTitle() + ", "
                + "label=" + getLabel() + ", "
                + "body=" + getBody() + ", "
                + "files=" + getFiles()
                + "}";
    }

    /**
     * Accepts any EventDetails, not only this class, and reads the other object through its
     * getters. A field matches when both sides are null or when equals on this side is true, and
     * the file lists match only with equal elements in the same order.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EventDetails) {
            EventDetails that = (EventDetails) o;
            return (this.key == null ? that.getKey() == null : this.key.equals(that.getKey()))
                    && (this.icon == null ? that.getIcon() == null : this.icon.equals(that.getIcon()))
                    && (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()))
                    && (this.label == null ? that.getLabel() == null : this.label.equals(that.getLabel()))
                    && (this.body == null ? that.getBody() == null : this.body.equals(that.getBody()))
                    && (this.files == null ? that.getFiles() == null : this.files.equals(that.getFiles()));
        }
        return false;
    }

    /**
     * Multiplies by 1000003 and XORs in each field's hash in declaration order, with null counting
     * as 0, so objects that are equal under equals get the same value.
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
        h ^= (label == null) ? 0 : this.label.hashCode();
        h *= 1000003;
        h ^= (body == null) ? 0 : this.body.hashCode();
        h *= 1000003;
        h ^= (files == null) ? 0 : this.files.hashCode();
        return h;
    }

    /**
     * Mutable builder whose setters accept null and return this for chaining; build passes on
     * whatever was last set, so fields never set stay null.
     */
    static final class Builder extends EventDetails.Builder {
        private final BitSet set$ = new BitSet();
        private String key;
        private Content icon;
        private Content title;
        private Content label;
        private Content body;
        private List<File> files;

        Builder() {
        }

        /**
         * Copies every value from source through the setters, so building straight away gives an
         * object equal to source.
         */
        Builder(EventDetails source) {
            this();
            key(source.getKey());
            icon(source.getIcon());
            title(source.getTitle());
            label(source.getLabel());
            body(source.getBody());
            files(source.getFiles());
        }

        @Override
        public EventDetails.Builder key(String key) {
            this.key = key;
            return this;
        }

        @Override
        public EventDetails.Builder icon(Content icon) {
            this.icon = icon;
            return this;
        }

        @Override
        public EventDetails.Builder title(Content title) {
            this.title = title;
            return this;
        }

        @Override
        public EventDetails.Builder label(Content label) {
            this.label = label;
            return this;
        }

        @Override
        public EventDetails.Builder body(Content body) {
            this.body = body;
            return this;
        }

        @Override
        public EventDetails.Builder files(List<File> files) {
            this.files = files;
            return this;
        }

        @Override
        public EventDetails build() {
            if (set$.cardinality() < 0) {
                StringBuilder missing = new StringBuilder();
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcelGson_EventDetails(
                    key,
                    icon,
                    title,
                    label,
                    body,
                    files);
        }
    }
}
