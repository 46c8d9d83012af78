/*
 * Stores a student's grading period in Realm. Gson fills the student and period fields, but the
 * primary key is not in the JSON. Callers must set it with setId(generateId()) before saving.
 * COMPARATOR_OBJECT tells records apart only by that key.
 */
package lt.bradavo.tamo.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Comparator;

import lt.bradavo.tamo.helpers.HashUtils;

public class Period extends RealmObject {

    public static final String FIELD_STUDENT_ID = "studentId";

    /**
     * Not filled by Gson, so it stays 0 until it is set, and all unset records would then share
     * the same primary key.
     */
    @PrimaryKey
    private int id;
    @SerializedName("studentFirstName")
    private String studentFirstName;
    @SerializedName("studentId")
    private long studentId;
    @SerializedName("studentLastName")
    private String studentLastName;
    @SerializedName("periodtext")
    private String name;
    @SerializedName("periodId")
    private long periodId;

    /**
     * Starts from the seed 23, folds in studentId and then periodId. PeriodAssessment.generateId
     * starts with these same two steps and then adds the subject.
     */
    public int generateId() {
        return HashUtils.hashLong(HashUtils.hashLong(23, getStudentId()), getPeriodId());
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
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

    /**
     * Returns 0 when the ids match and -1 otherwise, so it only works as an equality test. It
     * reads getId at once with no null or validity check, so both arguments must be non-null.
     */
    public static Comparator<Period> COMPARATOR_OBJECT = (lhs, rhs) -> {
        if (lhs.getId() != rhs.getId()) {
            return -1;
        }

        return 0;
    };

}
