/*
 * Holds the title, subtitle, date-time text, body and downloadable files of a detail screen as a
 * data-binding observable that can travel in a Parcel. Instances come from the no-argument
 * constructor plus setters, from the Builder, or from CREATOR. CREATOR reads the fields back in
 * exactly the order that writeToParcel writes them. That shared order keeps the two in step, so
 * any new field has to be added to both at the same position.
 */
package lt.bradavo.tamo.models.view;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;
import java.util.List;

import lt.bradavo.tamo.models.other.DownloadableFile;

public class DetailViewModel extends BaseObservable implements Parcelable {
    private String title;
    private String subtitle;
    private String dateTime;
    private String body;
    /**
     * Starts as an empty list, so an instance built with setters has a list to read. The Builder
     * constructor replaces it with the builder's list, which is null when files() was never
     * called.
     */
    private List<DownloadableFile> files = new ArrayList<>();

    public String getBody() {
        return body;
    }

    public String getDateTime() {
        return dateTime;
    }

    public List<DownloadableFile> getFiles() {
        return files;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setFiles(List<DownloadableFile> files) {
        this.files = files;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.dateTime);
        dest.writeString(this.body);
        // writeTypedList writes the element count followed by each DownloadableFile. The Parcel
        // constructor reads them back with DownloadableFile.PARCELABLE_CREATOR.
        dest.writeTypedList(this.files);
    }

    public static DetailViewModel.Builder create() {
        return new DetailViewModel.Builder();
    }

    private DetailViewModel(DetailViewModel.Builder builder) {
        setTitle(builder.title);
        setSubtitle(builder.subtitle);
        setDateTime(builder.dateTime);
        setBody(builder.body);
        setFiles(builder.files);
    }

    public DetailViewModel() {
    }

    protected DetailViewModel(Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
        this.dateTime = in.readString();
        this.body = in.readString();
        // Field initialisers run before this constructor body, so readTypedList fills the fresh
        // empty ArrayList rather than a null list.
        in.readTypedList(this.files, DownloadableFile.PARCELABLE_CREATOR);
    }

    public static final Creator<DetailViewModel> CREATOR = new Creator<DetailViewModel>() {
        @Override
        public DetailViewModel createFromParcel(Parcel source) {
            return new DetailViewModel(source);
        }

        @Override
        public DetailViewModel[] newArray(int size) {
            return new DetailViewModel[size];
        }
    };

    public static final class Builder {
        private String title;
        private String subtitle;
        private String dateTime;
        private String body;
        private List<DownloadableFile> files;

        public DetailViewModel.Builder body(String body) {
            this.body = body;
            return this;
        }

        public DetailViewModel build() {
            return new DetailViewModel(this);
        }

        public DetailViewModel.Builder dateTime(String dateTime) {
            this.dateTime = dateTime;
            return this;
        }

        /**
         * Copies into a new ArrayList, so later changes to the caller's list do not reach the
         * built model. A null argument fails here, because the ArrayList copy constructor rejects
         * null.
         */
        public DetailViewModel.Builder files(List<DownloadableFile> files) {
            this.files = new ArrayList<>(files);
            return this;
        }

        public DetailViewModel.Builder subtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public DetailViewModel.Builder title(String title) {
            this.title = title;
            return this;
        }
    }
}
