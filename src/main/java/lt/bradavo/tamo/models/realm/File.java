/*
 * Holds one attached file's id, name, type and description as read by Gson and stored by Realm.
 * All four fields are plain strings with no derived values and no primary key.
 */
package lt.bradavo.tamo.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class File extends RealmObject {
    /**
     * Each SerializedName repeats its field name, so the JSON keys stay fixed even if a field is
     * renamed.
     */
    @SerializedName("fileId")
    private String fileId;
    @SerializedName("fileName")
    private String fileName;
    @SerializedName("fileType")
    private String fileType;
    @SerializedName("description")
    private String description;

    public String getDescription() {
        return description;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}
