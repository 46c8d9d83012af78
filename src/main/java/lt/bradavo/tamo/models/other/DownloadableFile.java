/*
 * Immutable, parcelable value holding a file's id, name, type and description. Instances come from
 * the generated builder, either copied field by field from a realm File or left empty when there
 * is nothing usable to copy.
 */
package lt.bradavo.tamo.models.other;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import lt.bradavo.tamo.models.realm.File;

@AutoParcelGson
public abstract class DownloadableFile implements Parcelable {

    /**
     * Exposes the generated CREATOR so the value can be rebuilt from a Parcel.
     */
    public static final Creator PARCELABLE_CREATOR = AutoParcelGson_DownloadableFile.CREATOR;

    public abstract String getDescription();

    public abstract String getFileId();

    public abstract String getFileName();

    public abstract String getFileType();

    public static DownloadableFile empty() {
        return builder().build();

    }

    public static DownloadableFile from(File file) {
        // A null File, or one that reports itself not valid, yields the empty value instead of
        // having its fields read.
        if (file == null || !file.isValid())
            return empty();

        return builder()
                .fileName(file.getFileName())
                .fileType(file.getFileType())
                .description(file.getDescription())
                .fileId(file.getFileId())
                .build();
    }

    @AutoParcelGson.Builder
    public static abstract class Builder {

        public abstract Builder description(String val);

        public abstract Builder fileId(String val);

        public abstract Builder fileName(String val);

        public abstract Builder fileType(String val);

        public abstract DownloadableFile build();
    }

    public static Builder builder() {
        return new AutoParcelGson_DownloadableFile.Builder();
    }

}
