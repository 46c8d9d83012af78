/*
 * A Realm-stored header of a sent message, filled from JSON through the Gson names on its fields.
 * The raw "date" text is kept only in memory and is turned into the stored formattedDate by
 * getFormattedDate the first time that value is missing. Two static comparators support list
 * handling: one tests identity by id, the other sorts headers newest first.
 */
package lt.bradavo.tamo.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Comparator;
import java.util.Date;

import lt.bradavo.tamo.helpers.DateUtils;

public class SentMessageHeader extends RealmObject {

    /**
     * Realm does not store this field, so it has a value only on an object just built from JSON,
     * and getFormattedDate is its only reader.
     */
    @Ignore
    @SerializedName("date")
    private String stringDate;

    @PrimaryKey
    @SerializedName("MessageId")
    private long id;

    private Date formattedDate;

    @SerializedName("to")
    private String receiver;

    @SerializedName("subject")
    private String title;

    public static final String FIELD_DATE = "formattedDate";

    /**
     * Tells equal from different rather than ordering: 0 when both ids match, -1 otherwise.
     */
    public static Comparator<SentMessageHeader> COMPARATOR_OBJECT = (oldItem, newItem) -> {
        if (oldItem.getId() != newItem.getId()) {
            return -1;
        }
        return 0;
    };

    public static Comparator<SentMessageHeader> COMPARATOR_DATE = new Comparator<SentMessageHeader>() {
        @Override
        public int compare(SentMessageHeader oldItem, SentMessageHeader newItem) {
            try {
                // compare(a, b) returns b.compareTo(a), so when a is earlier than b the result is
                // positive and a sorts after b, giving newest first; a missing date on either side
                // yields 0.
                if (newItem.getFormattedDate() != null && oldItem.getFormattedDate() != null) {
                    return newItem.getFormattedDate().compareTo(oldItem.getFormattedDate());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return 0;
        }
    };

    public SentMessageHeader() {
    }

    public Date getFormattedDate() {
        // While formattedDate stays null, each call parses stringDate again.
        if (formattedDate == null) {
            setFormattedDate(DateUtils.parseDate(stringDate, "yyyy-MM-dd HH:mm:ss"));
        }
        return formattedDate;
    }

    public long getId() {
        return id;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getTitle() {
        return title;
    }

    public void setFormattedDate(Date formattedDate) {
        this.formattedDate = formattedDate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
