/*
 * Stores one subject's results for one student in one period in Realm: numeric and text marks, an
 * average, and final and forecast grades as text. Gson fills the data from JSON, then init(filter)
 * must run before saving. It sets the period from the filter, computes the primary key from
 * student, period and subject, and records the filter's hash. Because of that hash, results loaded
 * for one filter can later be found with a query on FIELD_FILTER_HASH. COMPARATOR_OBJECT only
 * tests whether two records have the same key.
 */
package lt.bradavo.tamo.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Comparator;

import lt.bradavo.tamo.helpers.HashUtils;
import lt.bradavo.tamo.models.other.Filter;

public class PeriodAssessment extends RealmObject {

    public static final String FIELD_FILTER_HASH = "filterHash";

    public static final String FIELD_STUDENT_ID = "studentId";
    public static final String FIELD_PERIOD_ID = "periodId";

    /**
     * These are the values the type field is expected to hold.
     */
    public static final int TYPE_MARK_NUMBER = 1;
    public static final int TYPE_MARK_TEXT = 2;

    /**
     * Not in the JSON. It is only given a value when init calls setId with the result of
     * generateId.
     */
    @PrimaryKey
    private int id;
    @SerializedName("studentFirstName")
    private String studentFirstName;
    @SerializedName("studentId")
    private long studentId;
    @SerializedName("studentLastName")
    private String studentLastName;
    @SerializedName("subject")
    private String subject;
    @SerializedName("teacherName")
    private String teacher;
    /**
     * Numeric marks are kept as Mark objects and text marks as RealmString wrappers, because a
     * Realm list here holds Realm objects.
     */
    @SerializedName("marks")
    private RealmList<Mark> marks;
    @SerializedName("TextMarks")
    private RealmList<RealmString> textMarks;
    @SerializedName("average")
    private double average;
    @SerializedName("main")
    private String main;
    @SerializedName("mainForecast")
    private String mainForecast;
    @SerializedName("mainForecastDesired")
    private String mainForecastDesired;
    @SerializedName("type")
    private int type;
    /**
     * Has a JSON key, but init overwrites it with the filter's period id.
     */
    @SerializedName("periodId")
    private long periodId;
    /**
     * Has no JSON key. It is only set from the filter in init, and queries use it to find the
     * results saved for that filter.
     */
    private long filterHash;

    /**
     * Starts from the seed 23, folds in studentId, then periodId, then the subject text through
     * hashObject. This way each subject of the same student and period gets its own key.
     */
    public int generateId() {
        return HashUtils.hashObject(HashUtils.hashLong(HashUtils.hashLong(23, getStudentId()), getPeriodId()), getSubject());
    }

    public double getAverage() {
        return average;
    }

    public long getFilterHash() {
        return filterHash;
    }

    public int getId() {
        return id;
    }

    public String getMain() {
        return main;
    }

    public String getMainForecast() {
        return mainForecast;
    }

    public String getMainForecastDesired() {
        return mainForecastDesired;
    }

    public RealmList<Mark> getMarks() {
        return marks;
    }

    public long getPeriodId() {
        return periodId;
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

    public String getTeacher() {
        return teacher;
    }

    public RealmList<RealmString> getTextMarks() {
        return textMarks;
    }

    public int getType() {
        return type;
    }

    /**
     * The order matters: generateId reads getPeriodId, so the period must be set first, or the key
     * would be built from the period id in the JSON. filter must not be null.
     */
    public void init(Filter filter) {
        setPeriodId(filter.getPeriodId());
        setId(generateId());
        setFilterHash(filter.getFilterHash());
    }

    public void setAverage(double average) {
        this.average = average;
    }

    public void setFilterHash(long filterHash) {
        this.filterHash = filterHash;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMain(String main) {
        this.main = main;
    }

    public void setMainForecast(String mainForecast) {
        this.mainForecast = mainForecast;
    }

    public void setMainForecastDesired(String mainForecastDesired) {
        this.mainForecastDesired = mainForecastDesired;
    }

    public void setMarks(RealmList<Mark> marks) {
        this.marks = marks;
    }

    public void setPeriodId(long periodId) {
        this.periodId = periodId;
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

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public void setTextMarks(RealmList<RealmString> textMarks) {
        this.textMarks = textMarks;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Any pair with a null or invalid (deleted or closed) object returns -1. Otherwise the result
     * is 0 only when the ids are equal.
     */
    public static Comparator<PeriodAssessment> COMPARATOR_OBJECT = (lhs, rhs) -> {
        if ((lhs == null) || (rhs == null) || !lhs.isValid() || !rhs.isValid()) {
            return -1;
        }

        if (lhs.getId() == rhs.getId()) {
            return 0;
        }

        return -1;
    };
}
