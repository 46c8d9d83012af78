/*
 * Holds one received or sent message read from JSON by Gson and stored in Realm, with read state,
 * sender group, subject, body and attachments. Sender, recipient and date arrive in fields Realm
 * ignores, so init must run before storing. It sets the primary key from the message id and child
 * person id, freezes a display name into the stored person field, and parses the date. The
 * constructor starts type and status at their unknown codes, and two comparators support matching
 * by id and sorting newest first.
 */
package lt.bradavo.tamo.models.realm;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Comparator;
import java.util.Date;

import lt.bradavo.tamo.helpers.DateUtils;
import lt.bradavo.tamo.helpers.HashUtils;
import lt.bradavo.tamo.models.other.Filter;

public class Message extends RealmObject {
    /**
     * Stored field names for queries; FIELD_DATE names formattedDate and FIELD_STUDENT_ID names
     * childPersonId.
     */
    public static final String FIELD_ID = "id";
    public static final String FIELD_DATE = "formattedDate";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_STUDENT_ID = "childPersonId";
    public static final String FIELD_FILTER_HASH = "filterHash";

    /**
     * Codes kept in the status field; the constructor starts it at STATUS_UNKNOWN.
     */
    public static final int STATUS_UNKNOWN = 0;
    public static final int STATUS_NORMAL = 1;
    public static final int STATUS_NOT_SENT = 2;
    public static final int STATUS_DELETED = 3;

    /**
     * Codes kept in the type field; getPerson picks the recipient only for TYPE_SENT.
     */
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_RECEIVED = 1;
    public static final int TYPE_SENT = 2;

    /**
     * Returns 0 for equal ids and -1 otherwise, so it acts as a match test, not an ordering.
     */
    public static Comparator<Message> COMPARATOR_OBJECT = (o1, o2) -> {
        if(o1.getId() != o2.getId()) {
            return -1;
        }
        return 0;
    };

    /**
     * Sorts newest first by formattedDate. If either date is null, or comparing fails and the
     * error is printed, the pair counts as equal.
     */
    public static Comparator<Message> COMPARATOR_DATE = new Comparator<Message>() {
        @Override public int compare(Message o1, Message o2) {
            try {
                if (o2.getFormattedDate() != null && o1.getFormattedDate() != null) {
                    return o2.getFormattedDate().compareTo(o1.getFormattedDate());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    };

    @PrimaryKey
    private long id;

    @SerializedName("readStatus")
    private boolean read;

    @SerializedName("senderGroup")
    private String personGroup;

    @SerializedName("hasAttachments")
    private boolean hasFiles;

    @SerializedName("to")
    @Ignore
    private String to;

    @SerializedName("messageId")
    private long messageId;

    @SerializedName("senderId")
    private long personId;

    @SerializedName("sender")
    @Ignore
    private String sender;

    @SerializedName("from")
    @Ignore
    private String from;

    @SerializedName("date")
    @Ignore
    private String stringDate;

    @SerializedName("childPersonId")
    private String childPersonId;

    @SerializedName("subject")
    private String subject;

    @SerializedName("body")
    private String body;

    @SerializedName("fileItems")
    private RealmList<RealmAttachment> files;

    private Date formattedDate;
    private String person;
    private long filterHash;

    private boolean header;

    private int type;
    private int status;

    public Message() {
        setHeader(true);
        setType(0);
        setStatus(0);
    }

    /**
     * Mixes messageId with childPersonId from seed 23, so the same message fetched for two
     * children gets two keys, barring a hash collision. The int result is widened into the long
     * id.
     */
    private int generateId() {
        int hash = HashUtils.hashLong(23, getMessageId());
        return HashUtils.hashObject(hash, getChildPersonId());
    }

    public String getBody() {
        return body;
    }

    public String getChildPersonId() {
        return childPersonId;
    }

    public RealmList<RealmAttachment> getFiles() {
        return files;
    }

    public long getFilterHash() {
        return filterHash;
    }

    public Date getFormattedDate() {
        return formattedDate;
    }

    public boolean getHasFiles() {
        return hasFiles;
    }

    public long getId() {
        return id;
    }

    public long getMessageId() {
        return messageId;
    }

    /**
     * Once person is set, it wins. Otherwise a sent message shows the to field, and any other type
     * shows sender, then from, then to, skipping null or empty text. For example, a received
     * message with an empty sender and a filled from shows from.
     */
    public String getPerson() {
        if(person == null) {
            if(getType() == TYPE_SENT) {
                return to;
            } else {
                return !TextUtils.isEmpty(sender) ? sender :
                        !TextUtils.isEmpty(from) ? from :
                        to;
            }
        }
        return person;
    }

    public String getPersonGroup() {
        return personGroup;
    }

    public long getPersonId() {
        return personId;
    }

    public int getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public int getType() {
        return type;
    }

    /**
     * setPerson(getPerson()) copies the derived name into the stored field while the ignored
     * sender fields are still present, so type must already hold its final value. A null filter
     * leaves filterHash unchanged.
     */
    public void init(Filter filter) {
        setId(generateId());
        setPerson(getPerson());
        if(filter != null) {
            setFilterHash(filter.getFilterHash());
        }
        setFormattedDate(DateUtils.parseDate(stringDate, "yyyy-MM-dd HH:mm:ss"));
    }

    public boolean isHeader() {
        return header;
    }

    public boolean isRead() {
        return read;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setChildPersonId(String childPerson) {
        this.childPersonId = childPerson;
    }

    public void setFiles(RealmList<RealmAttachment> files) {
        this.files = files;
    }

    public void setFilterHash(long filterHash) {
        this.filterHash = filterHash;
    }

    public void setFormattedDate(Date formattedDate) {
        this.formattedDate = formattedDate;
    }

    public void setHasFiles(boolean hasFiles) {
        this.hasFiles = hasFiles;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMessageId(long id) {
        this.messageId = id;
    }

    public void setPerson(String fullName) {
        this.person = fullName;
    }

    public void setPersonGroup(String personGroup) {
        this.personGroup = personGroup;
    }

    public void setPersonId(long recipient) {
        this.personId = recipient;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubject(String title) {
        this.subject = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * SOURCE retention keeps these annotations out of class files, so they only mark intent in
     * source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MessageType {}

    @Retention(RetentionPolicy.SOURCE)
    public @interface MessageStatus {}
}
