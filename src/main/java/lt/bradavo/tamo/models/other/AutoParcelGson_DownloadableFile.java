/*
 * Immutable description of a downloadable file, made of four nullable Strings: name, type,
 * description and id. Equality, hashCode and toString treat all four as the object's value. The
 * Parcel methods write and read them in one fixed order. Its Builder makes every field optional,
 * so build() always returns an instance and any unset field is null.
 */
package lt.bradavo.tamo.models.other;

import android.os.Parcel;

import java.util.BitSet;

final class AutoParcelGson_DownloadableFile extends DownloadableFile {
  public static final Creator<AutoParcelGson_DownloadableFile> CREATOR = new Creator<AutoParcelGson_DownloadableFile>() {
      @Override
      public AutoParcelGson_DownloadableFile createFromParcel(Parcel in) {
        return new AutoParcelGson_DownloadableFile(in);
      }

      @Override
      public AutoParcelGson_DownloadableFile[] newArray(int size) {
        return new AutoParcelGson_DownloadableFile[size];
      }
    };
  private static final ClassLoader CL = AutoParcelGson_DownloadableFile.class.getClassLoader();

  private final String fileName;
  private final String fileType;
  private final String description;
  private final String fileId;

  private AutoParcelGson_DownloadableFile(
      String fileName,
      String fileType,
      String description,
      String fileId) {
    this.fileName = fileName;
    this.fileType = fileType;
    this.description = description;
    this.fileId = fileId;
  }

  @Override
  public String getFileName() {
    return fileName;
  }

  @Override
  public String getFileType() {
    return fileType;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public String getFileId() {
    return fileId;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Matches any DownloadableFile through its getters. Two null fields count as equal.
    if (obj instanceof DownloadableFile) {
      DownloadableFile that = (DownloadableFile) obj;
      return (this.fileName == null ? that.getFileName() == null : this.fileName.equals(that.getFileName()))
          && (this.fileType == null ? that.getFileType() == null : this.fileType.equals(that.getFileType()))
          && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
          && (this.fileId == null ? that.getFileId() == null : this.fileId.equals(that.getFileId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-and-xor scheme over the four fields, in equals() order. A null field
    // contributes 0, so a file with all fields null hashes to 1000003 to the fourth power,
    // truncated to int.
    int h = 1;
    h *= 1000003;
    h ^= (this.fileName == null) ? 0 : this.fileName.hashCode();
    h *= 1000003;
    h ^= (this.fileType == null) ? 0 : this.fileType.hashCode();
    h *= 1000003;
    h ^= (this.description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= (this.fileId == null) ? 0 : this.fileId.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "DownloadableFile{"
        + "fileName=" + fileName + ", "
        + "fileType=" + fileType + ", "
        + "description=" + description + ", "
        + "fileId=" + fileId
        + "}";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order fixed here must match the Parcel constructor. writeValue keeps nulls, so null
    // fields come back null.
    dest.writeValue(fileName);
    dest.writeValue(fileType);
    dest.writeValue(description);
    dest.writeValue(fileId);
  }

  private AutoParcelGson_DownloadableFile(Parcel in) {
    this(
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL),
        (String) in.readValue(CL));
  }

  static final class Builder extends DownloadableFile.Builder {
    private String fileName;
    private String fileType;
    private String description;
    private String fileId;
    /**
     * No setter ever marks a bit, since no property is required.
     */
    private final BitSet setFlags = new BitSet();

    Builder() {}

    /**
     * Copies all four fields from any DownloadableFile through the setters.
     */
    Builder(DownloadableFile source) {
      this.fileName(source.getFileName());
      this.fileType(source.getFileType());
      this.description(source.getDescription());
      this.fileId(source.getFileId());
    }

    @Override
    public DownloadableFile.Builder fileName(String fileName) {
      this.fileName = fileName;
      return this;
    }

    @Override
    public DownloadableFile.Builder fileType(String fileType) {
      this.fileType = fileType;
      return this;
    }

    @Override
    public DownloadableFile.Builder description(String description) {
      this.description = description;
      return this;
    }

    @Override
    public DownloadableFile.Builder fileId(String fileId) {
      this.fileId = fileId;
      return this;
    }

    @Override
    public DownloadableFile build() {
      // The cardinality of a BitSet is never below 0, so this check never throws and build always
      // returns the object.
      if (setFlags.cardinality() < 0) {
        StringBuilder missingProperties = new StringBuilder();
        throw new IllegalStateException("Missing required properties:" + missingProperties);
      }
      return new AutoParcelGson_DownloadableFile(
          this.fileName,
          this.fileType,
          this.description,
          this.fileId);
    }
  }
}
