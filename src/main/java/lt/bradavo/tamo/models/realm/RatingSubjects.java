/*
 * Holds one student's name and list of rating subjects, filled from JSON and persisted by Realm
 * under an int primary key. generateId derives that key from the student id but assigns nothing,
 * so the caller has to pass its result to setId before the object is saved.
 */
package lt.bradavo.tamo.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Comparator;

import lt.bradavo.tamo.helpers.HashUtils;

public class RatingSubjects extends RealmObject {

	@SerializedName("studentId")
	private long studentId;

	/**
	 * Primary key; generateId gives the value meant for it.
	 */
	@PrimaryKey
	private int id;

	@SerializedName("studentFirstName")
	private String studentFirstName;

	@SerializedName("studentLastName")
	private String studentLastName;

	@SerializedName("subjectsInfos")
	private RealmList<RatingSubjectData> subjects;

	/**
	 * Acts only as an equality test: it returns 0 when the ids match and -1 otherwise.
	 */
	public static Comparator<RatingSubjects> COMPARATOR_OBJECT = (lhs, rhs) -> {
		if (lhs.getId() != rhs.getId())
			return -1;
		return 0;
	};

	public int generateId() {
		// Only the student id feeds the hash, so every record for the same student gets the same
		// key.
		int hash = 23;
		hash = HashUtils.hashLong(hash, getStudentId());
		return hash;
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

	public RealmList<RatingSubjectData> getSubjects() {
		return subjects;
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

	public void setSubjects(RealmList<RatingSubjectData> subjects) {
		this.subjects = subjects;
	}

}
