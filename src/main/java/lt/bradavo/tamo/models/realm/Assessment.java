/*
 * Holds one student's assessment or attendance entry as a Realm record that Gson fills from JSON.
 * Gson writes the three date strings into @Ignore fields, which Realm does not store. init then
 * parses them into the stored Date fields, derives the primary key from the record's content and
 * stamps the Filter's hash, so it must run after deserialization and before saving. Two
 * comparators and parseAttendance order entries and normalise attendance codes.
 */
package lt.bradavo.tamo.models.realm;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Comparator;
import java.util.Date;

import lt.bradavo.tamo.helpers.DateUtils;
import lt.bradavo.tamo.helpers.HashUtils;
import lt.bradavo.tamo.models.other.Filter;

public class Assessment extends RealmObject {

    /**
     * Not read from JSON; generateId sets it during init, so it stays 0 until then.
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

    @SerializedName("themeLesson")
    private String theme;

    @SerializedName("assessmentValue")
    private String assessmentValue;

    @SerializedName("attendanceValue")
    private String attendanceValue;

    /**
     * Parsed from stringAttendanceDate by init with yyyy-MM-dd HH:mm:ss; null before init runs.
     */
    private Date dateAttendance;
    @SerializedName("attendanceDateTime")
    @Ignore
    private String stringAttendanceDate;

    private Date dateAssessment;
    @SerializedName("assessmentDateTime")
    @Ignore
    private String stringAssessmentDate;

    /**
     * Uses the date-only pattern yyyy-MM-dd, unlike the two timestamps; it feeds both the id hash
     * and COMPARATOR_DATE.
     */
    private Date dateSubject;
    @SerializedName("subjectDate")
    @Ignore
    private String stringSubjectDate;

    @SerializedName("assessmentColor")
    private String assessmentColor;

    @SerializedName("assessmentType")
    private String assessmentType;

    /**
     * Equal to the stored field names, so they can be used as field names in Realm queries.
     */
    public static final String FIELD_STUDENT_ID = "studentId";
    public static final String FIELD_DATE_SUBJECT = "dateSubject";
    public static final String FIELD_FILTER_HASH = "filterHash";

    public static final String ATTENDANCE_LATE = "p";
    public static final String ATTENDANCE_ABSENT = "n";

    /**
     * Values TYPE_MARK_NUMBER (1) and TYPE_MARK_TEXT (2) are declared below; the value is also
     * mixed into the id.
     */
    @SerializedName("type")
    private int type;

    public static final int TYPE_MARK_NUMBER = 1;
    public static final int TYPE_MARK_TEXT = 2;

    /**
     * Copied from the Filter in init; it is neither read from JSON nor part of the id.
     */
    private long filterHash;

    public Assessment() {
    }

    public String getAssessmentColor() {
        return assessmentColor;
    }

    public void setAssessmentColor(String assessmentColor) {
        this.assessmentColor = assessmentColor;
    }

    public String getAssessmentType() {
        return assessmentType;
    }

    public void setAssessmentType(String assessmentType) {
        this.assessmentType = assessmentType;
    }

    public String getAssessmentValue() {
        return assessmentValue;
    }

    public void setAssessmentValue(String assessmentValue) {
        this.assessmentValue = assessmentValue;
    }

    public String getAttendanceValue() {
        return attendanceValue;
    }

    public void setAttendanceValue(String attendanceValue) {
        this.attendanceValue = attendanceValue;
    }

    /**
     * Falls back to #000000, opaque black, when no color string is set; a non-null string that
     * Color.parseColor cannot read makes it throw IllegalArgumentException.
     */
    public int getColor() {
        return Color.parseColor((getAssessmentColor() != null ? getAssessmentColor() : "#000000"));
    }

    public Date getDateAssessment() {
        return dateAssessment;
    }

    public void setDateAssessment(Date dateAssessment) {
        this.dateAssessment = dateAssessment;
    }

    public Date getDateAttendance() {
        return dateAttendance;
    }

    public void setDateAttendance(Date dateAttendance) {
        this.dateAttendance = dateAttendance;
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

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Starts from 23 and folds in studentId, subject, type, theme, assessment and attendance
     * values, subject date and assessment date through HashUtils. The attendance date and
     * filterHash are left out, so entries that differ only in those get the same key. The dates
     * must already be parsed.
     */
    private int generateId() {
        int result = HashUtils.hashLong(23, getStudentId());
        result = HashUtils.hashObject(result, getSubject());
        result = HashUtils.combineHash(result, getType());
        result = HashUtils.hashObject(result, getTheme());
        result = HashUtils.hashObject(result, getAssessmentValue());
        result = HashUtils.hashObject(result, getAttendanceValue());
        result = HashUtils.hashObject(result, getDateSubject());
        result = HashUtils.hashObject(result, getDateAssessment());
        return result;
    }

    /**
     * Order matters: generateId reads dateSubject and dateAssessment, so parsing must come first;
     * filter must not be null.
     */
    public void init(Filter filter) {
        setDateAttendance(DateUtils.parseDate(stringAttendanceDate, "yyyy-MM-dd HH:mm:ss"));
        setDateAssessment(DateUtils.parseDate(stringAssessmentDate, "yyyy-MM-dd HH:mm:ss"));
        setDateSubject(DateUtils.parseDate(stringSubjectDate, "yyyy-MM-dd"));
        setId(generateId());
        setFilterHash(filter.getFilterHash());
    }

    /**
     * Returns 0 only when the ids are equal and -1 for any other pair, whatever the argument
     * order.
     */
    public static Comparator<Assessment> COMPARATOR_OBJECT = (o1, o2) -> {
        if (o1.getId() != o2.getId()) {
            return -1;
        }
        return 0;
    };

    /**
     * Newest dateSubject first, because o2 is compared to o1. For example, o1 on day 1 and o2 on
     * day 2 give a positive result, which places o1 after o2. Equal dates put the larger studentId
     * first, and a null date on either side makes the pair equal.
     */
    public static Comparator<Assessment> COMPARATOR_DATE = (o1, o2) -> {
        try {
            if (o2.getDateSubject() != null && o1.getDateSubject() != null) {
                int result = o2.getDateSubject().compareTo(o1.getDateSubject());
                if (result == 0) {
                    if (o2.getStudentId() > o1.getStudentId()) {
                        return 1;
                    } else if (o2.getStudentId() < o1.getStudentId()) {
                        return -1;
                    } else {
                        return 0;
                    }
                } else {
                    return result;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    };

    /**
     * n is checked before p, so a value holding both, such as np, gives ATTENDANCE_ABSENT. A value
     * holding neither also gives absent, and attendance must not be null.
     */
    public static String parseAttendance(String attendance) {
        if (attendance.contains("n")) {
            return ATTENDANCE_ABSENT;
        } else if (attendance.contains("p")) {
            return ATTENDANCE_LATE;
        } else {
            return ATTENDANCE_ABSENT;
        }
    }

}
