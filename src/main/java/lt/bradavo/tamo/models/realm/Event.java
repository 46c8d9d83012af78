/*
 * Holds one calendar event as parsed by Gson and persisted by Realm. The JSON dates arrive as
 * strings in fields marked @Ignore, so Realm does not store them. init turns those strings into
 * Date fields, derives the primary key from the event's content and stamps the filter hash. init
 * must run after Gson has filled the fields and before the object is saved. COMPARATOR_DATE orders
 * events by their start date.
 */
package lt.bradavo.tamo.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Comparator;
import java.util.Date;

import lt.bradavo.tamo.helpers.DateUtils;
import lt.bradavo.tamo.helpers.HashUtils;
import lt.bradavo.tamo.models.other.Filter;

public class Event extends RealmObject {
    public static final String FIELD_DATE_FROM = "dateFrom";
    public static final String FIELD_STUDENT_ID = "studentId";
    public static final String FIELD_FILTER_HASH = "filterHash";

    /**
     * Known values of the type field.
     */
    public static final int EVENT_TYPE_TEST = 1;
    public static final int EVENT_TYPE_HOLIDAY = 2;
    public static final int EVENT_TYPE_MEETING = 3;

    @PrimaryKey
    private int id;
    @SerializedName("eventTitle")
    private String title;
    @SerializedName("eventBody")
    private String text;
    /**
     * Raw JSON date text. Realm ignores it, so it exists only on the freshly parsed object until
     * init converts it.
     */
    @SerializedName("eventDateFrom")
    @Ignore
    private String stringDateFrom;
    private Date dateFrom;
    @SerializedName("eventDateTo")
    @Ignore
    private String stringDateTo;
    private Date dateTo;
    @SerializedName("eventTime")
    private String time;
    @SerializedName("eventType")
    private int type;
    @SerializedName("studentId")
    private long studentId;
    @SerializedName("studentFirstName")
    private String studentFirstName;
    @SerializedName("studentLastName")
    private String studentLastName;
    /**
     * No SerializedName; it is set only by init from the Filter, and it ties the event to the
     * filter that fetched it.
     */
    private long filterHash;

    // Only tells equal ids apart from different ones; not an ordering
    public static Comparator<Event> COMPARATOR_OBJECT = (o1, o2) -> {
        if (o1.getId() != o2.getId())
            return -1;
        return 0;
    };

    /**
     * Compares by start date. If either start date is null the pair counts as equal, and so does
     * any exception after it is printed.
     */
    public static Comparator<Event> COMPARATOR_DATE = (o1, o2) -> {
        try {
            if (o1.getDateFrom() == null || o2.getDateFrom() == null)
                return 0;
            return o1.getDateFrom().compareTo(o2.getDateFrom());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    };

    /**
     * Null dates and time become "" so each still adds a fixed value to the hash. Dates enter as
     * millisecond strings. Including studentId gives the same event a distinct id for each
     * student.
     */
    private int generateId() {
        String stringDateFrom = getDateFrom() != null ? String.valueOf(getDateFrom().getTime()) : "";
        String stringDateTo = getDateTo() != null ? String.valueOf(getDateTo().getTime()) : "";
        String stringTime = getTime() != null ? getTime() : "";
        int hash = 23;
        hash = HashUtils.hashObject(hash, stringDateFrom);
        hash = HashUtils.hashObject(hash, stringDateTo);
        hash = HashUtils.hashObject(hash, stringTime);
        hash =  HashUtils.combineHash(hash, getType());
        hash = HashUtils.hashObject(hash, getTitle());
        hash = HashUtils.hashObject(hash, getText());
        hash = HashUtils.hashLong(hash, getStudentId());

        return hash;
    }

    public Date getDateFrom() {
        return dateFrom;
    }

    public Date getDateTo() {
        return dateTo;
    }

    public long getFilterHash() {
        return filterHash;
    }

    public int getId() {
        return id;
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

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void init(Filter filter) {
        // Dates are parsed before setId because generateId reads getDateFrom and getDateTo.
        // Reversing the order would hash the empty strings used for null dates.
        setDateTo(DateUtils.parseDate(stringDateTo, "yyyy-MM-dd"));
        setDateFrom(DateUtils.parseDate(stringDateFrom, "yyyy-MM-dd"));
        setId(generateId());
        // A null filter throws NullPointerException here, after the id has already been set.
        setFilterHash(filter.getFilterHash());
    }

    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

    public void setFilterHash(long filterHash) {
        this.filterHash = filterHash;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setText(String text) {
        this.text = text;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
