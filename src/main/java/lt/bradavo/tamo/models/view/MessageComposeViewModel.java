/*
 * Models a message being composed: subject, body, recipient contacts, attachments and an optional
 * child person id, plus a character counter for the body. As a data-binding observable, setBody
 * notifies listeners so the counter text and colour can refresh while the user types. Contacts are
 * stored as LocalContact and are converted to or from the persistent Contact type on demand
 * through ListUtils streams. The whole state can be written to a Parcel and rebuilt from it, with
 * the constructor reading each value back in the order writeToParcel wrote it.
 */
package lt.bradavo.tamo.models.view;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.helpers.ListUtils;
import lt.bradavo.tamo.models.other.Attachment;
import lt.bradavo.tamo.models.other.LocalContact;
import lt.bradavo.tamo.models.realm.Contact;

public class MessageComposeViewModel extends BaseObservable implements Parcelable {
    static final int WARNING_COUNT = 3900;
    /**
     * The limit shown as the counter's denominator, and the count at which the counter turns red.
     * WARNING_COUNT marks the earlier yellow step.
     */
    public static final int ERROR_COUNT = 4000;

    private String subject;
    private String body;
    private Long childPersonId;
    private List<LocalContact> contacts;
    private List<Attachment> files;

    /**
     * A null body counts as zero characters. length() counts UTF-16 code units, so some characters
     * count as two.
     */
    public int getCharacterCount() {
        return body != null ? body.length() : 0;
    }

    public String getBody() {
        return body;
    }

    /**
     * Returns a colour resource id. For example, 120 characters gives blue_gray, 3950 gives
     * yellow, and 4000 or more gives red. The error test comes first because every error count
     * would also pass the warning test.
     */
    public int getCharacterCountColor() {
        if (this.getCharacterCount() >= ERROR_COUNT) {
            return R.color.red;
        } else if (this.getCharacterCount() >= WARNING_COUNT) {
            return R.color.yellow;
        }
        return R.color.blue_gray;
    }

    public Long getChildPersonId() {
        return childPersonId;
    }

    /**
     * A null list is reported as an empty, immutable list, so callers need no null check but
     * cannot add to the result.
     */
    public List<LocalContact> getContacts() {
        if (contacts == null) {
            return Collections.emptyList();
        }
        return contacts;
    }

    public List<Contact> getPersistentContacts() {
        if (contacts == null) {
            return Collections.emptyList();
        }
        return ListUtils.ListStream.of(contacts)
                .map(LocalContact::to)
                .toList();
    }

    public List<Attachment> getFiles() {
        return files;
    }

    /**
     * For example, a 120-character body gives "120/4000".
     */
    public String getFormattedCharacterCount() {
        return getCharacterCount() + "/" + ERROR_COUNT;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * Creates the list on first use. Duplicates are not checked here; call hasFile first to avoid
     * adding one twice.
     */
    public boolean addFile(Attachment attachment) {
        if (this.files == null) {
            this.files = new ArrayList<>();
        }
        return files.add(attachment);
    }

    /**
     * Matches by attachment id rather than by equality and skips null entries. A null argument, or
     * a null or empty list, gives false.
     */
    public boolean hasFile(Attachment file) {
        if (file == null || files == null || files.size() <= 0) {
            return false;
        }

        for (int i = 0, size = files.size(); i < size; i++) {
            Attachment attachment = files.get(i);
            if (attachment != null && attachment.getId() == file.getId()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Removes only the first attachment with the given id and reports whether one was found.
     */
    public boolean removeFile(long id) {
        if (files == null) {
            return false;
        }

        for (int i = 0, size = files.size(); i < size; i++) {
            Attachment attachment = files.get(i);
            if (attachment != null && attachment.getId() == id) {
                files.remove(i);
                return true;
            }
        }

        return false;
    }

    /**
     * Relies on List.remove, so matching follows Attachment's equals rather than the id used by
     * the overload above.
     */
    public boolean removeFile(Attachment file) {
        if (files != null) {
            return files.remove(file);
        }
        return false;
    }

    public void setBody(String body) {
        this.body = body;
        // data binding property ids
        notifyPropertyChanged(4);
        notifyPropertyChanged(8);

        // Property id 5 is notified only when the new count sits on either side of a colour
        // threshold. For example, typing from 3899 to 3900 moves the colour from blue_gray to
        // yellow, and deleting back to 3899 is caught too, because both counts are checked.
        if (isCharacterCountWarningEdge()) {
            notifyPropertyChanged(5);
        }
    }

    public void setChildPersonId(Long childPersonId) {
        this.childPersonId = childPersonId;
    }

    public void setContacts(List<LocalContact> contacts) {
        this.contacts = contacts;
    }

    /**
     * Converts each persistent Contact through LocalContact.from and stores the new list,
     * replacing any earlier contacts.
     */
    public void setPersistentContacts(List<Contact> contacts) {
        this.contacts = ListUtils.ListStream.of(contacts)
                .map(LocalContact::from)
                .toList();
    }

    public void setFiles(List<Attachment> files) {
        this.files = files;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * True for the four counts next to a colour change: 3899, 3900, 3999 and 4000.
     */
    private boolean isCharacterCountWarningEdge() {
        return    getCharacterCount() == WARNING_COUNT - 1
                || getCharacterCount() == WARNING_COUNT
                || getCharacterCount() == ERROR_COUNT - 1
                || getCharacterCount() == ERROR_COUNT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.subject);
        dest.writeValue(this.body);
        dest.writeValue(this.childPersonId);
        // writeValue tags each list with its type. The Parcel constructor reads it back as a List
        // using this class's class loader.
        dest.writeValue(this.contacts);
        dest.writeValue(this.files);
    }

    public static Builder create() {
        return new Builder();
    }

    /**
     * Values go through the setters, so setBody also fires its property notifications during
     * construction.
     */
    private MessageComposeViewModel(Builder builder) {
        setSubject(builder.subject);
        setBody(builder.body);
        setChildPersonId(builder.childPersonId);
        setContacts(builder.contacts);
        setFiles(builder.files);
    }

    public MessageComposeViewModel() {
    }

    @SuppressWarnings("unchecked")
    protected MessageComposeViewModel(Parcel in) {
        this.subject = (String) in.readValue(MessageComposeViewModel.class.getClassLoader());
        this.body = (String) in.readValue(MessageComposeViewModel.class.getClassLoader());
        this.childPersonId = (Long) in.readValue(MessageComposeViewModel.class.getClassLoader());
        this.contacts = (List<LocalContact>) in.readValue(MessageComposeViewModel.class.getClassLoader());
        this.files = (List<Attachment>) in.readValue(MessageComposeViewModel.class.getClassLoader());
    }

    public static final Creator<MessageComposeViewModel> CREATOR = new Creator<MessageComposeViewModel>() {
        @Override
        public MessageComposeViewModel createFromParcel(Parcel source) {
            return new MessageComposeViewModel(source);
        }

        @Override
        public MessageComposeViewModel[] newArray(int size) {
            return new MessageComposeViewModel[size];
        }
    };

    public static final class Builder {
        private String subject;
        private String body;
        private Long childPersonId;
        private List<LocalContact> contacts;
        private List<Attachment> files;

        public Builder body(String body) {
            this.body = body;
            return this;
        }

        public MessageComposeViewModel build() {
            return new MessageComposeViewModel(this);
        }

        public Builder childPersonId(Long childPersonId) {
            this.childPersonId = childPersonId;
            return this;
        }

        public Builder contacts(List<LocalContact> contacts) {
            this.contacts = contacts;
            return this;
        }

        public Builder files(List<Attachment> files) {
            this.files = files;
            return this;
        }

        public Builder subject(String subject) {
            this.subject = subject;
            return this;
        }
    }
}
