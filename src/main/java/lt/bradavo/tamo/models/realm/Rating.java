/*
 * Stores a student's ranking in one subject in Realm, with the current position and a list of
 * RatingData entries filled by Gson. Neither subjectId nor the primary key comes from the JSON.
 * Callers set subjectId first and then setId(generateId()) before saving. Realm queries can filter
 * on the fields named by the FIELD_ constants.
 */
package lt.bradavo.tamo.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Comparator;

import lt.bradavo.tamo.helpers.HashUtils;

public class Rating extends RealmObject {

    public static final String FIELD_STUDENT_ID = "studentId";
    public static final String FIELD_SUBJECT_ID = "subjectId";

    @PrimaryKey
    private int id;
    /**
     * Filled from the "current" JSON key.
     */
    @SerializedName("current")
    private int position;
    @SerializedName("ratingInfos")
    private RealmList<RatingData> ratings;

    @SerializedName("studentFirstName")
    private String studentFirstName;
    @SerializedName("studentId")
    private long studentId;
    @SerializedName("studentLastName")
    private String studentLastName;
    /**
     * Has no JSON key, so it must be set before generateId is called, or the key is built with 0.
     */
    private long subjectId;

    /**
     * Starts from the seed 23 and folds in subjectId before studentId, the reverse of the order
     * Period.generateId uses for its ids.
     */
    public int generateId() {
        return HashUtils.hashLong(HashUtils.hashLong(23, getSubjectId()), getStudentId());
    }

    public int getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public RealmList<RatingData> getRatings() {
        return ratings;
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

    public long getSubjectId() {
        return subjectId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRatings(RealmList<RatingData> ratings) {
        this.ratings = ratings;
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

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * Returns 0 when the ids match and -1 otherwise. There is no null check first, so both
     * arguments must be non-null.
     */
    public static Comparator<Rating> COMPARATOR_OBJECT = (lhs, rhs) -> {
        if (lhs.getId() != rhs.getId()) {
            return -1;
        }

        return 0;
    };

}
