/*
 * Holds the immutable payload of a notification: a pupil name, a subject, two int codes and seven
 * more strings, among them the date, location, homework and two link fields. Gson fills these from
 * the JSON keys named in the @SerializedName annotations. The nested Builder's setters only store
 * values, so ints left unset stay 0 and strings stay null. Instances travel through Parcels with
 * all eleven values written and read back in one fixed order. equals, hashCode and toString each
 * cover all eleven fields in that same order.
 */
package lt.bradavo.tamo.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.BitSet;

final class AutoParcelGson_NotificationData extends NotificationData {

    /**
     * Android finds this static field by name when unparceling. It is also how a NotificationData
     * nested inside a Notification gets rebuilt when that Notification is read from a Parcel.
     */
    public static final Parcelable.Creator<AutoParcelGson_NotificationData> CREATOR
            = new Parcelable.Creator<AutoParcelGson_NotificationData>() {
        @Override
        public AutoParcelGson_NotificationData createFromParcel(Parcel in) {
            return new AutoParcelGson_NotificationData(in);
        }

        @Override
        public AutoParcelGson_NotificationData[] newArray(int size) {
            return new AutoParcelGson_NotificationData[size];
        }
    };

    /**
     * Handed to every readValue call in the Parcel constructor so that classes met in the stream
     * are resolved through this class's loader.
     */
    private static final ClassLoader CLASS_LOADER = AutoParcelGson_NotificationData.class.getClassLoader();

    /**
     * Gson matches each annotation's JSON key to the field beneath it, so the Java field names can
     * differ from the keys. Changing an annotation string changes which key is read.
     */
    @SerializedName("Pupil")
    private final String pupilName;
    @SerializedName("ThingName")
    private final String subject;
    @SerializedName("Type")
    private final int type;
    @SerializedName("Value")
    private final int value;
    @SerializedName("Date")
    private final String date;
    @SerializedName("Location")
    private final String location;
    @SerializedName("Description")
    private final String description;
    @SerializedName("HomeWork")
    private final String homework;
    @SerializedName("Text")
    private final String text;
    @SerializedName("MessageLink")
    private final String message;
    @SerializedName("PictureLink")
    private final String picture;

    /**
     * Stores each argument as given, with no null checks. Every one of the nine String fields may
     * be null, and the methods below treat null explicitly.
     */
    private AutoParcelGson_NotificationData(
            String pupilName,
            String subject,
            int type,
            int value,
            String date,
            String location,
            String description,
            String homework,
            String text,
            String message,
            String picture) {
        this.pupilName = pupilName;
        this.subject = subject;
        this.type = type;
        this.value = value;
        this.date = date;
        this.location = location;
        this.description = description;
        this.homework = homework;
        this.text = text;
        this.message = message;
        this.picture = picture;
    }

    @Override
    public String getPupilName() {
        return pupilName;
    }

    @Override
    public String getSubject() {
        return subject;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public String getDate() {
        return date;
    }

    @Override
    public String getLocation() {
        return location;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getHomework() {
        return homework;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getPicture() {
        return picture;
    }

    /**
     * Accepts any NotificationData and reads it through its getters. type and value are compared
     * numerically, and each of the nine strings is compared null-safely, so two nulls count as
     * equal but null and "" do not.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof NotificationData) {
            NotificationData that = (NotificationData) o;
            return ((this.pupilName == null) ? (that.getPupilName() == null) : this.pupilName.equals(that.getPupilName()))
                    && ((this.subject == null) ? (that.getSubject() == null) : this.subject.equals(that.getSubject()))
                    && (this.type == that.getType())
                    && (this.value == that.getValue())
                    && ((this.date == null) ? (that.getDate() == null) : this.date.equals(that.getDate()))
                    && ((this.location == null) ? (that.getLocation() == null) : this.location.equals(that.getLocation()))
                    && ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()))
                    && ((this.homework == null) ? (that.getHomework() == null) : this.homework.equals(that.getHomework()))
                    && ((this.text == null) ? (that.getText() == null) : this.text.equals(that.getText()))
                    && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(that.getMessage()))
                    && ((this.picture == null) ? (that.getPicture() == null) : this.picture.equals(that.getPicture()));
        }
        return false;
    }

    /**
     * Folds each field into h by multiplying by 1000003 and then XOR-ing, with null counting as 0;
     * overflow wraps silently. With pupilName null, the first step leaves h at 1000003. The next
     * multiply gives 1000006000009, which wraps to the int -721379959 before subject's hash is
     * XOR-ed in.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (pupilName == null) ? 0 : this.pupilName.hashCode();
        h *= 1000003;
        h ^= (subject == null) ? 0 : this.subject.hashCode();
        h *= 1000003;
        h ^= type;
        h *= 1000003;
        h ^= value;
        h *= 1000003;
        h ^= (date == null) ? 0 : this.date.hashCode();
        h *= 1000003;
        h ^= (location == null) ? 0 : this.location.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : this.description.hashCode();
        h *= 1000003;
        h ^= (homework == null) ? 0 : this.homework.hashCode();
        h *= 1000003;
        h ^= (text == null) ? 0 : this.text.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : this.message.hashCode();
        h *= 1000003;
        h ^= (picture == null) ? 0 : this.picture.hashCode();
        return h;
    }

    /**
     * String concatenation prints an absent field as the text null, so a null and the literal
     * string "null" look alike here although equals tells them apart.
     */
    @Override
    public String toString() {
        return "NotificationData{"
                + "pupilName=" + pupilName + ", "
                + "subject=" + subject + ", "
                + "type=" + type + ", "
                + "value=" + value + ", "
                + "date=" + date + ", "
                + "location=" + location + ", "
                + "description=" + description + ", "
                + "homework=" + homework + ", "
                + "text=" + text + ", "
                + "message=" + message + ", "
                + "picture=" + picture
                + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these eleven writes is the contract with the Parcel constructor. The two ints
     * are boxed to Integer, and each String, including null, is written with its own type tag.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(pupilName);
        dest.writeValue(subject);
        dest.writeValue(type);
        dest.writeValue(value);
        dest.writeValue(date);
        dest.writeValue(location);
        dest.writeValue(description);
        dest.writeValue(homework);
        dest.writeValue(text);
        dest.writeValue(message);
        dest.writeValue(picture);
    }

    /**
     * Mutable collector whose setters overwrite the stored value and return this for chaining.
     * build() can be called more than once, and each call creates a new instance from the current
     * values.
     */
    static final class Builder extends NotificationData.Builder {
        private final BitSet set$ = new BitSet();

        private String pupilName;
        private String subject;
        private int type;
        private int value;
        private String date;
        private String location;
        private String description;
        private String homework;
        private String text;
        private String message;
        private String picture;

        Builder() {
        }

        /**
         * Copies every property of source through the setters, so a changed copy of an existing
         * payload can be built by overriding only some values.
         */
        Builder(NotificationData source) {
            pupilName(source.getPupilName());
            subject(source.getSubject());
            type(source.getType());
            value(source.getValue());
            date(source.getDate());
            location(source.getLocation());
            description(source.getDescription());
            homework(source.getHomework());
            text(source.getText());
            message(source.getMessage());
            picture(source.getPicture());
        }

        @Override
        public NotificationData.Builder pupilName(String pupilName) {
            this.pupilName = pupilName;
            return this;
        }

        @Override
        public NotificationData.Builder subject(String subject) {
            this.subject = subject;
            return this;
        }

        @Override
        public NotificationData.Builder type(int type) {
            this.type = type;
            return this;
        }

        @Override
        public NotificationData.Builder value(int value) {
            this.value = value;
            return this;
        }

        @Override
        public NotificationData.Builder date(String date) {
            this.date = date;
            return this;
        }

        @Override
        public NotificationData.Builder location(String location) {
            this.location = location;
            return this;
        }

        @Override
        public NotificationData.Builder description(String description) {
            this.description = description;
            return this;
        }

        @Override
        public NotificationData.Builder homework(String homework) {
            this.homework = homework;
            return this;
        }

        @Override
        public NotificationData.Builder text(String text) {
            this.text = text;
            return this;
        }

        @Override
        public NotificationData.Builder message(String message) {
            this.message = message;
            return this;
        }

        @Override
        public NotificationData.Builder picture(String picture) {
            this.picture = picture;
            return this;
        }

        @Override
        public NotificationData build() {
            if (set$.cardinality() < 0) {
                StringBuilder missing = new StringBuilder();
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments are passed by position, so their order must match the constructor's
            // parameters. Swapping two of the String arguments would still compile and would
            // silently exchange those fields.
            return new AutoParcelGson_NotificationData(
                    this.pupilName,
                    this.subject,
                    this.type,
                    this.value,
                    this.date,
                    this.location,
                    this.description,
                    this.homework,
                    this.text,
                    this.message,
                    this.picture);
        }
    }

    /**
     * Reads the eleven values in writeToParcel order. Because nine of them are Strings, a
     * misordered String read still casts and silently puts one text in another field, while the
     * (int) casts throw on a String or null.
     */
    private AutoParcelGson_NotificationData(Parcel in) {
        this(
                (String) in.readValue(CLASS_LOADER),
                (String) in.readValue(CLASS_LOADER),
                (int) in.readValue(CLASS_LOADER),
                (int) in.readValue(CLASS_LOADER),
                (String) in.readValue(CLASS_LOADER),
                (String) in.readValue(CLASS_LOADER),
                (String) in.readValue(CLASS_LOADER),
                (String) in.readValue(CLASS_LOADER),
                (String) in.readValue(CLASS_LOADER),
                (String) in.readValue(CLASS_LOADER),
                (String) in.readValue(CLASS_LOADER));
    }

}
