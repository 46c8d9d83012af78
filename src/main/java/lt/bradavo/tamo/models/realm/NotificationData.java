/*
 * Holds the event details carried inside a Notification, which Gson maps from the "FeedEventParam"
 * JSON object and Realm stores as a linked object. All fields are kept as raw strings except
 * studentId. The class only has getters and setters and never parses or checks any value. The
 * TYPE_ constants are string codes meant to be compared with the type field.
 */
package lt.bradavo.tamo.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class NotificationData extends RealmObject {

    /**
     * TYPE_ABSENT and TYPE_LATE have the same values as TYPE_NUMBER and TYPE_TEXT ("1" and "2"),
     * so a type value alone does not show which set of codes it belongs to.
     */
    public static final String TYPE_ABSENT = "1";
    public static final String TYPE_LATE = "2";
    /**
     * These three codes are words, not digits, so compare them with equals on the exact text.
     */
    public static final String TYPE_NOTE = "pastaba";
    public static final String TYPE_COMMENT = "komentaras";
    public static final String TYPE_COMMENDATION = "pagyrimas";

    public static final String TYPE_NUMBER = "1";
    public static final String TYPE_TEXT = "2";
    public static final String TYPE_NUMBER_EXAM = "3";

    /**
     * Kept as the text received. Unlike the Notification stamp, nothing here turns it into a Date.
     */
    @SerializedName("Date")
    private String date;
    @SerializedName("Description")
    private String description;
    @SerializedName("HomeWork")
    private String homework;
    @SerializedName("Location")
    private String location;
    /**
     * Filled from the "MessageLink" and "PictureLink" keys and stored exactly as received.
     */
    @SerializedName("MessageLink")
    private String message;
    @SerializedName("PictureLink")
    private String picture;
    /**
     * Notification.COMPARATOR_DATE_CHILD uses this name to break ties between entries on the same
     * day, so a null value there makes that comparison fall back to "equal".
     */
    @SerializedName("StudentFirstname")
    private String studentFirstName;
    @SerializedName("StudentId")
    private long studentId;
    @SerializedName("StudentLastname")
    private String studentLastName;
    /**
     * Filled from the "ThingName" JSON key.
     */
    @SerializedName("ThingName")
    private String subject;
    @SerializedName("Text")
    private String text;
    @SerializedName("Type")
    private String type;
    /**
     * Kept as text even when type marks the value as a number, so callers have to parse it
     * themselves.
     */
    @SerializedName("Value")
    private String value;

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getHomework() {
        return homework;
    }

    public String getLocation() {
        return location;
    }

    public String getMessage() {
        return message;
    }

    public String getPicture() {
        return picture;
    }

    public String getStudentFirstName() {
        return studentFirstName;
    }

    public long getStudentId() {
        return studentId;
    }

    public String getStudentLastName() {
        return studentLastName;
    }

    public String getSubject() {
        return subject;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHomework(String homework) {
        this.homework = homework;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setStudentFirstName(String studentFirstName) {
        this.studentFirstName = studentFirstName;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public void setStudentLastName(String studentLastName) {
        this.studentLastName = studentLastName;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
