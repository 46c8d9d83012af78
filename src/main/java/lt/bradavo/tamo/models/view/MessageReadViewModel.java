/*
 * Carries one received or opened message for display: ids, sender and group, subject, body, date,
 * attachments, and header and read flags. The two static from methods fill it through the Builder.
 * One takes a ReceivedMessageHeader and sets only list-level fields; the other takes a full
 * Message. The class is a data-binding observable that can be written to a Parcel and rebuilt by
 * CREATOR, which reads the twelve values in the same order writeToParcel writes them.
 */
package lt.bradavo.tamo.models.view;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lt.bradavo.tamo.helpers.DateUtils;
import lt.bradavo.tamo.helpers.ListUtils;
import lt.bradavo.tamo.helpers.StringUtils;
import lt.bradavo.tamo.models.other.Attachment;
import lt.bradavo.tamo.models.realm.Message;
import lt.bradavo.tamo.models.realm.ReceivedMessageHeader;

public class MessageReadViewModel extends BaseObservable implements Parcelable {
    /**
     * from() copies this from the source's getId(), and messageId below from getMessageId(); the
     * two are kept as separate values.
     */
    private long id;
    private long messageId;

    private long personId;
    /**
     * Boxed so it can be absent. from(Message) leaves it null when the message has no child person
     * id.
     */
    private Long childPersonId;

    private String person;
    private String personGroup;
    private String subject;
    private String body;

    private Date date;
    private List<Attachment> attachments;

    private boolean header;
    private boolean read;

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public String getBody() {
        return body;
    }

    public Long getChildPersonId() {
        return childPersonId;
    }

    public Date getDate() {
        return date;
    }

    public long getId() {
        return id;
    }

    public long getMessageId() {
        return messageId;
    }

    public String getPerson() {
        return person;
    }

    public String getPersonGroup() {
        return personGroup;
    }

    public long getPersonId() {
        return personId;
    }

    /**
     * A missing date yields an empty string rather than null, so callers always get a string.
     */
    public String getReadableDate() {
        return date != null
                ? DateUtils.getFormat("yyyy MMMM dd HH:mm").format(date)
                : "";
    }

    public String getSubject() {
        return subject;
    }

    public boolean isHeader() {
        return header;
    }

    public boolean isRead() {
        return read;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setChildPersonId(Long childPersonId) {
        this.childPersonId = childPersonId;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public void setPersonGroup(String personGroup) {
        this.personGroup = personGroup;
    }

    public void setPersonId(long personId) {
        this.personId = personId;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.messageId);
        dest.writeLong(this.personId);
        // childPersonId may be null, so it goes through writeValue, which records nullness along
        // with the value, unlike the primitive longs written around it.
        dest.writeValue(this.childPersonId);
        dest.writeString(this.person);
        dest.writeString(this.personGroup);
        dest.writeString(this.subject);
        dest.writeString(this.body);
        // Dates travel as epoch milliseconds, with -1 standing for a null date. The constructor
        // maps -1 back to null.
        dest.writeLong(this.date != null ? this.date.getTime() : -1);
        dest.writeValue(this.attachments);
        // Each flag is written as one byte, 1 for true and 0 for false. Reading treats any
        // non-zero byte as true.
        dest.writeByte(this.header ? (byte) 1 : (byte) 0);
        dest.writeByte(this.read ? (byte) 1 : (byte) 0);
    }

    public static Builder create() {
        return new Builder();
    }

    /**
     * Each builder value goes through its matching setter. Builder fields that were never set keep
     * Java defaults: 0, null or false.
     */
    private MessageReadViewModel(Builder builder) {
        setId(builder.id);
        setMessageId(builder.messageId);
        setPersonId(builder.personId);
        setChildPersonId(builder.childPersonId);
        setPerson(builder.person);
        setPersonGroup(builder.personGroup);
        setSubject(builder.subject);
        setBody(builder.body);
        setDate(builder.date);
        setAttachments(builder.attachments);
        setHeader(builder.header);
        setRead(builder.read);
    }

    public MessageReadViewModel() {
    }

    @SuppressWarnings("unchecked")
    protected MessageReadViewModel(Parcel in) {
        // Reads must mirror writeToParcel exactly: three longs, the nullable Long, four strings,
        // the date millis, the attachment list and the two flag bytes.
        this.id = in.readLong();
        this.messageId = in.readLong();
        this.personId = in.readLong();
        this.childPersonId = (Long) in.readValue(MessageComposeViewModel.class.getClassLoader());
        this.person = in.readString();
        this.personGroup = in.readString();
        this.subject = in.readString();
        this.body = in.readString();
        long tmpDate = in.readLong();
        this.date = tmpDate == -1 ? null : new Date(tmpDate);
        this.attachments = (List<Attachment>) in.readValue(MessageReadViewModel.class.getClassLoader());
        this.header = in.readByte() != 0;
        this.read = in.readByte() != 0;
    }

    public static final Creator<MessageReadViewModel> CREATOR = new Creator<MessageReadViewModel>() {
        @Override
        public MessageReadViewModel createFromParcel(Parcel source) {
            return new MessageReadViewModel(source);
        }

        @Override
        public MessageReadViewModel[] newArray(int size) {
            return new MessageReadViewModel[size];
        }
    };

    public static final class Builder {
        private long id;
        private long messageId;
        private long personId;
        private Long childPersonId;
        private String person;
        private String personGroup;
        private String subject;
        private String body;
        private Date date;
        private List<Attachment> attachments;
        private boolean header;
        private boolean read;

        public Builder body(String body) {
            this.body = body;
            return this;
        }

        public MessageReadViewModel build() {
            return new MessageReadViewModel(this);
        }

        public Builder childPersonId(Long childPersonId) {
            this.childPersonId = childPersonId;
            return this;
        }

        public Builder date(Date date) {
            this.date = date;
            return this;
        }

        /**
         * Named files, but it sets the attachments field.
         */
        public Builder files(List<Attachment> attachments) {
            this.attachments = attachments;
            return this;
        }

        public Builder header(boolean header) {
            this.header = header;
            return this;
        }

        public Builder id(long id) {
            this.id = id;
            return this;
        }

        public Builder messageId(long messageId) {
            this.messageId = messageId;
            return this;
        }

        public Builder person(String person) {
            this.person = person;
            return this;
        }

        public Builder personGroup(String personGroup) {
            this.personGroup = personGroup;
            return this;
        }

        public Builder personId(long personId) {
            this.personId = personId;
            return this;
        }

        public Builder read(boolean read) {
            this.read = read;
            return this;
        }

        public Builder subject(String subject) {
            this.subject = subject;
            return this;
        }
    }

    /**
     * Builds a list-level view that sets only id, messageId, sender as person, title as subject,
     * date and the read flag. As a result, personId is 0; childPersonId, personGroup, body and
     * attachments are null; and header is false.
     */
    public static MessageReadViewModel from(ReceivedMessageHeader message) {
        return MessageReadViewModel.create()
                .id(message.getId())
                .messageId(message.getMessageId())
                .person(message.getSender())
                .subject(message.getTitle())
                .date(message.getFormattedDate())
                .read(message.isRead())
                .build();
    }

    /**
     * Copies every field of the full message. A null child person id stays null, and any other
     * value goes through StringUtils.parseLongOrZero. Each file is turned into an Attachment
     * through a ListUtils stream built with ArrayList.
     */
    public static MessageReadViewModel from(Message message) {
        return MessageReadViewModel.create()
                .id(message.getId())
                .messageId(message.getMessageId())
                .personId(message.getPersonId())
                .childPersonId(message.getChildPersonId() != null ? StringUtils.parseLongOrZero(message.getChildPersonId()) : null)
                .person(message.getPerson())
                .personGroup(message.getPersonGroup())
                .subject(message.getSubject())
                .body(message.getBody())
                .date(message.getFormattedDate())
                .files(ListUtils.ListStream.ofCollection(message.getFiles(), ArrayList.class).map(Attachment::from).toList())
                .header(message.isHeader())
                .read(message.isRead())
                .build();
    }
}
