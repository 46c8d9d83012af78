/*
 * Holds one student's award entry as a Realm record filled by Gson from JSON. The award and
 * subject date strings arrive in @Ignore fields that Realm does not store. init parses them into
 * stored Dates, builds a content-derived primary key and records the Filter's hash, so it must run
 * after deserialization and before saving. The comparators order or match awards, and
 * getDateAwardDate gives a truncated view of the award time.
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

public class Award extends RealmObject {

    /**
     * Set by generateId during init, not read from JSON.
     */
    @PrimaryKey
    private int id;
    @SerializedName("studentId")
    private long studentId;

    @SerializedName("studentFirstName")
    private String studentFirstName;

    @SerializedName("studentLastName")
    private String studentLastName;

    @SerializedName("subject")
    private String subject;

    @SerializedName("teacherName")
    private String teachersName;

    @SerializedName("awardTypeName")
    private String type;

    @SerializedName("awardValue")
    private String value;

    /**
     * Parsed from stringAwardDate with yyyy-MM-dd HH:mm:ss; the raw string is also hashed into the
     * id.
     */
    private Date dateAward;
    @Ignore
    @SerializedName("awardDateTime")
    private String stringAwardDate;

    private Date dateSubject;
    @SerializedName("subjectDate")
    @Ignore
    private String stringSubjectDate;

    private long filterHash;

    /**
     * Names of stored fields for Realm queries; FIELD_DATE refers to dateAward.
     */
    public static final String FIELD_DATE = "dateAward";
    public static final String FIELD_STUDENT_ID = "studentId";
    public static final String FIELD_FILTER_HASH = "filterHash";

    public static final String AWARD_COMMENDATION = "pagyrimas";
    public static final String AWARD_COMMENT = "komentaras";
    public static final String AWARD_NOTE = "pastaba";

    public Award() {
    }

    public Date getDateAward() {
        return dateAward;
    }

    /**
     * Passes dateAward through DateUtils.truncateToDate and returns null when no award date is
     * set; the stored field is left unchanged.
     */
    public Date getDateAwardDate() {
        return dateAward != null ? DateUtils.truncateToDate(dateAward) : null;
    }

    public void setDateAward(Date dateAward) {
        this.dateAward = dateAward;
    }

    public Date getDateSubject() {
        return dateSubject;
    }

    public void setDateSubject(Date dateSubject) {
        this.dateSubject = dateSubject;
    }

    public long getFilterHash() {
        return filterHash;
    }

    public void setFilterHash(long filterHash) {
        this.filterHash = filterHash;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStudentFirstName() {
        return studentFirstName;
    }

    public void setStudentFirstName(String studentFirstName) {
        this.studentFirstName = studentFirstName;
    }

    public long getStudentId() {
        return studentId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public String getStudentLastName() {
        return studentLastName;
    }

    public void setStudentLastName(String studentLastName) {
        this.studentLastName = studentLastName;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTeachersName() {
        return teachersName;
    }

    public void setTeachersName(String teachersName) {
        this.teachersName = teachersName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Starts from 23 and folds in the subject date as its epoch-millisecond string, or an empty
     * string when null, then the parsed award date, studentId, type and the raw award date string.
     * Teacher, subject, value and names are excluded, so two awards matching on the included
     * fields share a key.
     */
    private int generateId() {
        int result = HashUtils.hashObject(23, getDateSubject() != null ? String.valueOf(getDateSubject().getTime()) : "");
        result = HashUtils.hashObject(result, getDateAward());
        result = HashUtils.hashLong(result, getStudentId());
        result = HashUtils.hashObject(result, getType());
        result = HashUtils.hashObject(result, this.stringAwardDate);
        return result;
    }

    /**
     * Both dates must be parsed before generateId, which reads dateSubject and dateAward; filter
     * must not be null.
     */
    public void init(Filter filter) {
        setDateSubject(DateUtils.parseDate(stringSubjectDate, "yyyy-MM-dd"));
        setDateAward(DateUtils.parseDate(stringAwardDate, "yyyy-MM-dd HH:mm:ss"));
        setId(generateId());
        setFilterHash(filter.getFilterHash());
    }

    /**
     * Returns 0 only for equal ids and -1 for any other pair, in either argument order.
     */
    public static Comparator<Award> COMPARATOR_OBJECT = (o1, o2) -> {
        if (o1.getId() != o2.getId()) {
            return -1;
        }
        return 0;
    };

    /**
     * Newest dateAward first, since o2 is compared to o1; a null date on either side makes the
     * pair equal. There is no studentId tie-break here.
     */
    public static Comparator<Award> COMPARATOR_DATE = new Comparator<Award>() {
        @Override
        public int compare(Award o1, Award o2) {
            try {
                if (o2.getDateAward() != null && o1.getDateAward() != null) {
                    return o2.getDateAward().compareTo(o1.getDateAward());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }
    };
}
