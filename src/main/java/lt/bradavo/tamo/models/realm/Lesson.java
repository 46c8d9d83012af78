/*
 * Holds one lesson entry read from JSON by Gson and stored in Realm, with subject, teacher, theme,
 * class work, homework, student and files. The assign and deadline dates arrive as strings in
 * fields Realm ignores; init parses them into stored Date fields. It then derives the int primary
 * key from a hash of dates, subject, student and work texts, and tags the lesson with the hash of
 * the filter it was loaded under. Two comparators let lists match lessons by key or sort them
 * newest first.
 */
package lt.bradavo.tamo.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Comparator;
import java.util.Date;

import lt.bradavo.tamo.helpers.DateUtils;
import lt.bradavo.tamo.helpers.HashUtils;
import lt.bradavo.tamo.models.other.Filter;

public class Lesson extends RealmObject {
    /**
     * Each value names a stored field below, for use in Realm queries and sorts.
     */
    public static final String FIELD_DATE_DEADLINE = "dateDeadline";
    public static final String FIELD_DATE_ASSIGN = "dateAssign";
    public static final String FIELD_FILTER_HASH = "filterHash";
    public static final String FIELD_STUDENT_ID = "studentId";

    /**
     * Gives 0 only for two non-null lessons that are still valid Realm objects and share an id;
     * every other pair gives -1, so it acts as a match test, not an ordering.
     */
    public static Comparator<Lesson> COMPARATOR_OBJECT = (o1, o2) -> {
        if(o1 != null && o2 != null && o1.isValid() && o2.isValid() &&
                o1.getId() == o2.getId()) {
            return 0;
        }
        return -1;
    };

    /**
     * Orders newest first, since o2 is compared to o1. Deadlines decide when both lessons have
     * one, otherwise assign dates when both have one, otherwise the pair counts as equal. For
     * example, deadlines on the 10th and the 12th put the 12th first.
     */
    public static Comparator<Lesson> COMPARATOR_DATE = (o1, o2) -> {
        try {
            if(o2.getDateDeadline() != null && o1.getDateDeadline() != null) {
                return o2.getDateDeadline().compareTo(o1.getDateDeadline());
            } else if(o2.getDateAssign() != null && o1.getDateAssign() != null) {
                return o2.getDateAssign().compareTo(o1.getDateAssign());
            }
        } catch (Exception e) {
            // Any failure while comparing is printed and the pair is then treated as equal.
            e.printStackTrace();
        }
        return 0;
    };

    @PrimaryKey
    private int id;

    @SerializedName("subjectId")
    private String subjectId;

    @SerializedName("studentId")
    private long studentId;

    @SerializedName("studentFirstName")
    private String studentFirstName;

    @SerializedName("studentLastName")
    private String studentLastName;

    @SerializedName("subjectDate")
    @Ignore
    private String stringSubjectDate;

    @SerializedName("subjectName")
    private String subject;

    @SerializedName("teacherName")
    private String teacher;

    @SerializedName("subjectTheme")
    private String subjectTheme;

    @SerializedName("classWork")
    private String classWork;

    @SerializedName("homeWork")
    private String homeWork;

    @SerializedName("hwDeadline")
    @Ignore
    private String stringDeadlineDate;

    private Date dateDeadline;
    private Date dateAssign;
    /**
     * Copied from the filter in init, so stored lessons can be queried by the filter that loaded
     * them.
     */
    private long filterHash;

    @SerializedName("files")
    private RealmList<File> files;

    public Lesson() {

    }

    /**
     * Missing dates hash as empty strings, so a lesson without dates still gets a key. Because the
     * dates feed the hash, the key differs before and after init has parsed them.
     */
    private int generateId() {
        String dateAssign = getDateAssign() != null ? String.valueOf(getDateAssign().getTime()) : "";
        String dateDeadline = getDateDeadline() != null ? String.valueOf( getDateDeadline().getTime()) : "";
        int hash = HashUtils.hashObject(23, dateAssign);
        hash = HashUtils.hashObject(hash, dateDeadline);
        hash = HashUtils.hashObject(hash, getSubject());
        hash = HashUtils.hashLong(hash, getStudentId());
        hash = HashUtils.hashObject(hash, getHomeWork());
        hash = HashUtils.hashObject(hash, getClassWork());
        return HashUtils.hashObject(hash, getDateAssign());
    }

    public String getClassWork() {
        return classWork;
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

    public String getHomeWork() {
        return homeWork;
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

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectTheme() {
        return subjectTheme;
    }

    public String getTeacher() {
        return teacher;
    }

    /**
     * Order matters: both dates are parsed before generateId reads them. The filter must be
     * non-null, because its hash is read without a check.
     */
    public void init(Filter filter) {
        setDateDeadline(DateUtils.parseDate(stringDeadlineDate, "yyyy-MM-dd"));
        setDateAssign(DateUtils.parseDate(stringSubjectDate, "yyyy-MM-dd"));
        setId(generateId());
        setFilterHash(filter.getFilterHash());
    }

    public void setClassWork(String classWork) {
        this.classWork = classWork;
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

    public void setHomeWork(String homeWork) {
        this.homeWork = homeWork;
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

    public void setSubject(String nameSubject) {
        this.subject = nameSubject;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectTheme(String subjectTheme) {
        this.subjectTheme = subjectTheme;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }
}
