/*
 * Holds one immutable notification record: a feed id, an event id, an operation code, a timestamp
 * string and a nested NotificationData. Gson fills these fields from the JSON keys named in their
 * @SerializedName annotations. The nested Builder requires feedId and eventId before build() will
 * create an instance; the other three values may stay at their defaults. Parcel support writes the
 * five values in declaration order, and the private Parcel constructor reads them back in that
 * same order.
 */
package lt.bradavo.tamo.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.BitSet;

final class AutoParcelGson_Notification extends Notification {

    public static final Parcelable.Creator<AutoParcelGson_Notification> CREATOR
            = new Parcelable.Creator<AutoParcelGson_Notification>() {
        @Override
        public AutoParcelGson_Notification createFromParcel(Parcel in) {
            return new AutoParcelGson_Notification(in);
        }

        @Override
        public AutoParcelGson_Notification[] newArray(int size) {
            return new AutoParcelGson_Notification[size];
        }
    };

    /**
     * Lets readValue resolve the class of the nested data value when it is read back from a
     * Parcel.
     */
    private static final ClassLoader CLASS_LOADER = AutoParcelGson_Notification.class.getClassLoader();

    /**
     * Gson matches each annotation's JSON key to the field beneath it. Renaming a Java field keeps
     * the mapping, but changing an annotation string changes which key is read.
     */
    @SerializedName("FeedsId")
    private final long feedId;
    @SerializedName("EventId")
    private final int eventId;
    @SerializedName("Operation")
    private final int operation;
    @SerializedName("Stamp")
    private final String dateTime;
    @SerializedName("FeedEventParam")
    private final NotificationData data;

    private AutoParcelGson_Notification(
            long feedId,
            int eventId,
            int operation,
            String dateTime,
            NotificationData data) {
        this.feedId = feedId;
        this.eventId = eventId;
        this.operation = operation;
        this.dateTime = dateTime;
        this.data = data;
    }

    @Override
    public long getFeedId() {
        return feedId;
    }

    @Override
    public int getEventId() {
        return eventId;
    }

    @Override
    public int getOperation() {
        return operation;
    }

    @Override
    public String getDateTime() {
        return dateTime;
    }

    @Override
    public NotificationData getData() {
        return data;
    }

    /**
     * Compares against any Notification through its getters. dateTime and data are compared
     * null-safely, with data delegating to NotificationData's equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Notification) {
            Notification that = (Notification) o;
            return (this.feedId == that.getFeedId())
                    && (this.eventId == that.getEventId())
                    && (this.operation == that.getOperation())
                    && ((this.dateTime == null) ? (that.getDateTime() == null) : this.dateTime.equals(that.getDateTime()))
                    && ((this.data == null) ? (that.getData() == null) : this.data.equals(that.getData()));
        }
        return false;
    }

    /**
     * Uses the same multiply-by-1000003-then-XOR scheme, but folds the long feedId first by
     * XOR-ing its high 32 bits onto its low ones; the compound ^= then narrows the result to int.
     * For feedId 0x100000002, (1 ^ 0x100000002) is 0x100000003, whose low 32 bits give 3.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (feedId >>> 32) ^ feedId;
        h *= 1000003;
        h ^= eventId;
        h *= 1000003;
        h ^= operation;
        h *= 1000003;
        h ^= (dateTime == null) ? 0 : this.dateTime.hashCode();
        h *= 1000003;
        h ^= (data == null) ? 0 : this.data.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Notification{"
                + "feedId=" + feedId + ", "
                + "eventId=" + eventId + ", "
                + "operation=" + operation + ", "
                + "dateTime=" + dateTime + ", "
                + "data=" + data
                + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * feedId is written as a boxed Long, so the reader must unbox it with a long cast. data is
     * written according to its runtime type, and a null data is written as a null marker.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(feedId);
        dest.writeValue(eventId);
        dest.writeValue(operation);
        dest.writeValue(dateTime);
        dest.writeValue(data);
    }

    /**
     * set$ records which required properties have been given: bit 0 for feedId and bit 1 for
     * eventId. operation, dateTime and data set no bit, so they are optional.
     */
    static final class Builder extends Notification.Builder {
        private final BitSet set$ = new BitSet();

        private long feedId;
        private int eventId;
        private int operation;
        private String dateTime;
        private NotificationData data;

        Builder() {
        }

        /**
         * Calls every setter, including feedId and eventId, so both required bits end up set and
         * build() on a copy passes the required check.
         */
        Builder(Notification source) {
            feedId(source.getFeedId());
            eventId(source.getEventId());
            operation(source.getOperation());
            dateTime(source.getDateTime());
            data(source.getData());
        }

        @Override
        public Notification.Builder feedId(long feedId) {
            this.feedId = feedId;
            set$.set(0);
            return this;
        }

        @Override
        public Notification.Builder eventId(int eventId) {
            this.eventId = eventId;
            set$.set(1);
            return this;
        }

        @Override
        public Notification.Builder operation(int operation) {
            this.operation = operation;
            return this;
        }

        @Override
        public Notification.Builder dateTime(String dateTime) {
            this.dateTime = dateTime;
            return this;
        }

        @Override
        public Notification.Builder data(NotificationData data) {
            this.data = data;
            return this;
        }

        @Override
        public Notification build() {
            // Fewer than two set bits means at least one required property was never given;
            // calling the same setter twice still sets only one bit. The loop names each missing
            // property by its bit index. With only feedId set, bit 1 is clear and the message
            // reads "Missing required properties: eventId".
            if (set$.cardinality() < 2) {
                String[] propertyNames = {
                        "feedId",
                        "eventId",
                };
                StringBuilder missing = new StringBuilder();
                for (int i = 0; i < propertyNames.length; i++) {
                    if (!set$.get(i)) {
                        missing.append(' ').append(propertyNames[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcelGson_Notification(
                    this.feedId,
                    this.eventId,
                    this.operation,
                    this.dateTime,
                    this.data);
        }
    }

    /**
     * Reads the five values in writeToParcel order. The (long) cast unboxes the Long written for
     * feedId, and the nested data is rebuilt through CLASS_LOADER.
     */
    private AutoParcelGson_Notification(Parcel in) {
        this(
                (long) in.readValue(CLASS_LOADER),
                (int) in.readValue(CLASS_LOADER),
                (int) in.readValue(CLASS_LOADER),
                (String) in.readValue(CLASS_LOADER),
                (NotificationData) in.readValue(CLASS_LOADER));
    }

}
