/*
 * A Realm-stored class or home work entry for one student, read from JSON through the Gson names
 * on its fields. After Gson fills an instance, init(Filter) must be called: it parses the raw date
 * strings into the stored Date fields, records the filter's hash and then derives the primary key
 * from all of these. Because the filter hash is part of the key, the same work loaded under two
 * filters becomes two rows. The FIELD_* names feed Realm queries, and the two comparators test
 * identity and sort by date.
 */
package lt.bradavo.tamo.models.realm;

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

public class Work extends RealmObject {
    /**
     * Never read from JSON; it stays 0 until init assigns the hash from generateId.
     */
    @PrimaryKey
    private int id;

    /**
     * Like stringAssignDate below, this is not stored by Realm and is read only by init, so it is
     * lost once the object comes back from the database.
     */
    @Ignore
    @SerializedName("deadline")
    private String stringDeadlineDate;

    @Ignore
    @SerializedName("date")
    private String stringAssignDate;

    private Date dateDeadline;
    private Date dateAssign;

    @SerializedName("studentId")
    private long studentId;

    @SerializedName("studentFirstName")
    private String studentFirstName;

    @SerializedName("studentLastName")
    private String studentLastName;

    @SerializedName("thingName")
    private String subject;

    @SerializedName("homeWork")
    private String work;

    /**
     * Expected to hold WORK_TYPE_CLASS or WORK_TYPE_HOME; nothing enforces it, and it is part of
     * the hashed key.
     */
    private String type;
    private long filterHash;

    @SerializedName("files")
    private RealmList<File> files;

    /**
     * SOURCE retention means the annotation is dropped at compile time, and as it declares no
     * values, it checks nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WorkType {
    }

    public static final String WORK_TYPE_CLASS = "class";
    public static final String WORK_TYPE_HOME = "home";

    /**
     * These strings must match the field names exactly, because Realm queries and sorts refer to
     * fields by name.
     */
    public static final String FIELD_DATE_ASSIGN = "dateAssign";
    public static final String FIELD_DATE_DEADLINE = "dateDeadline";
    public static final String FIELD_STUDENT_ID = "studentId";
    public static final String FIELD_FILTER_HASH = "filterHash";
    public static final String FIELD_TYPE = "type";

    public Work() {
    }

    // Builds the primary key from the work's content and the filter it was loaded with
    private int generateId() {
        // A missing date becomes an empty string, so hashing still goes ahead; a present one
        // contributes its epoch milliseconds as text.
        String assignDate = getDateAssign() != null ? String.valueOf(getDateAssign().getTime()) : "";
        String deadlineDate = getDateDeadline() != null ? String.valueOf(getDateDeadline().getTime()) : "";
        // Starting from 23, the chain folds in assign date, deadline, subject, student id, work
        // text, type and filter hash in that order. Changing any input or the order gives a
        // reloaded copy of the same work a different id from the stored one.
        return HashUtils.hashLong(HashUtils.hashObject(HashUtils.hashObject(HashUtils.hashLong(HashUtils.hashObject(HashUtils.hashObject(HashUtils.hashObject(23, assignDate), deadlineDate), getSubject()), getStudentId()), getWork()), getType()), getFilterHash());
    }

    public Date getDateAssign() {
        return dateAssign;
    }

    public Date getDateDeadline() {
        return dateDeadline;
    }

    public RealmList<File> getFiles() {
        return files;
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

    public String getSubject() {
        return subject;
    }

    public String getType() {
        return type;
    }

    public String getWork() {
        return work;
    }

    /**
     * The filter must be non-null, as its hash is read directly. Both dates are parsed with a
     * date-only pattern, and both are set before generateId runs because it reads them.
     */
    public void init(Filter filter) {
        setDateDeadline(DateUtils.parseDate(stringDeadlineDate, "yyyy-MM-dd"));
        setDateAssign(DateUtils.parseDate(stringAssignDate, "yyyy-MM-dd"));
        setFilterHash(filter.getFilterHash());
        // This runs last, since the id is derived from the dates and filterHash set just above.
        setId(generateId());
    }

    public void setDateAssign(Date dateAssign) {
        this.dateAssign = dateAssign;
    }

    public void setDateDeadline(Date dateDeadline) {
        this.dateDeadline = dateDeadline;
    }

    public void setFiles(RealmList<File> files) {
        this.files = files;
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

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public static Comparator<Work> COMPARATOR_OBJECT = (oldItem, newItem) -> {
        // A null item, or one whose Realm object is no longer valid (for example, deleted), counts
        // as different, just like a differing id; only two valid entries with equal ids give 0.
        if (oldItem == null || newItem == null || !oldItem.isValid() || !newItem.isValid() || oldItem.getId() != newItem.getId()) {
            return -1;
        }
        return 0;
    };

    public static Comparator<Work> COMPARATOR_DATE = new Comparator<Work>() {
        @Override
        public int compare(Work oldItem, Work newItem) {
            try {
                // Newest first, comparing deadlines when both have one; otherwise assign dates
                // when both have one, so one side missing a deadline falls through to assign
                // dates; if neither pair is complete the result is 0.
                if (newItem.getDateDeadline() != null && oldItem.getDateDeadline() != null) {
                    return newItem.getDateDeadline().compareTo(oldItem.getDateDeadline());
                } else if (newItem.getDateAssign() != null && oldItem.getDateAssign() != null) {
                    return newItem.getDateAssign().compareTo(oldItem.getDateAssign());
                }
            } catch (Exception ex) {
                // Any exception is printed, and the pair is then treated as equal by the return
                // below.
                ex.printStackTrace();
            }
            return 0;
        }
    };
}
