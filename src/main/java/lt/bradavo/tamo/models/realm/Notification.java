/*
 * Stores one entry of a notification feed in Realm, with Gson filling its fields from the JSON
 * keys named in the annotations. The raw "Stamp" text is not persisted, so init has to run on a
 * freshly parsed object before it is saved; it turns that text into a full timestamp and a
 * day-only date. The FIELD_ constants give those two dates to Realm queries by name. The two
 * comparators serve different jobs: one only tests whether two entries share a feed id, and the
 * other sorts entries for display.
 */
package lt.bradavo.tamo.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Comparator;
import java.util.Date;

import lt.bradavo.tamo.helpers.DateUtils;

public class Notification extends RealmObject {

    /**
     * These strings must stay equal to the names of the fields formattedDate and
     * formattedDateTime, because Realm looks fields up by name.
     */
    public static final String FIELD_DATE = "formattedDate";
    public static final String FIELD_DATE_TIME = "formattedDateTime";

    public static final int EVENT_ASSESSMENT = 1;
    public static final int EVENT_ABSENCE = 2;
    public static final int EVENT_MEETING = 3;
    public static final int EVENT_HOMEWORK = 4;
    public static final int EVENT_INFO = 5;
    public static final int EVENT_WALLET = 6;
    public static final int EVENT_MESSAGE = 7;
    public static final int EVENT_AWARDS = 8;

    @PrimaryKey
    @SerializedName("FeedsId")
    private long feedId;
    @SerializedName("EventId")
    private int eventId;
    @SerializedName("Operation")
    private int operation;
    @SerializedName("FeedEventParam")
    private NotificationData params;
    @Ignore
    @SerializedName("Stamp")
    private String stringDate;
    private Date formattedDate;
    private Date formattedDateTime;

    public int getEventId() {
        return eventId;
    }

    public long getFeedId() {
        return feedId;
    }

    public Date getFormattedDate() {
        return formattedDate;
    }

    public Date getFormattedDateTime() {
        return formattedDateTime;
    }

    public int getOperation() {
        return operation;
    }

    public NotificationData getParams() {
        return params;
    }

    /**
     * The text must match the pattern "yyyy-MM-dd HH:mm:ss". formattedDate is worked out from the
     * parsed timestamp, so the two lines have to run in this order.
     */
    public void init() {
        formattedDateTime = DateUtils.parseDate(stringDate, "yyyy-MM-dd HH:mm:ss");
        formattedDate = DateUtils.truncateToDate(formattedDateTime);
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }

    public void setFormattedDate(Date formattedDate) {
        this.formattedDate = formattedDate;
    }

    public void setFormattedDateTime(Date formattedDateTime) {
        this.formattedDateTime = formattedDateTime;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public void setParams(NotificationData params) {
        this.params = params;
    }

    /**
     * Returns 0 only when both entries are non-null, still valid in Realm and have the same
     * feedId; every other pair returns -1, so this works as an equality test and not as an
     * ordering.
     */
    public static Comparator<Notification> COMPARATOR_OBJECT = (left, right) -> {
        if ((left == null) || (right == null) || !left.isValid() || !right.isValid()) {
            return -1;
        }

        if (left.getFeedId() != right.getFeedId()) {
            return -1;
        }

        return 0;
    };

    // Newest date first, then by student first name
    public static Comparator<Notification> COMPARATOR_DATE_CHILD = (left, right) -> {
        // If either date is null the pair counts as equal. Any exception, for example from missing
        // params or a null first name, is printed and the pair is also treated as equal.
        try {
            if ((right.getFormattedDate() != null) && (left.getFormattedDate() != null)) {
                // Comparing right with left instead of left with right reverses the natural order,
                // so later dates sort first.
                int comparison = right.getFormattedDate().compareTo(left.getFormattedDate());
                if (comparison == 0) {
                    return left.getParams().getStudentFirstName().compareTo(right.getParams().getStudentFirstName());
                } else {
                    return comparison;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    };
}
