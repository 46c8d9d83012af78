/*
 * One school day of a student's timetable within a given year and week, parsed from JSON and
 * cached by Realm. Gson fills the student, the day number and the lessons. init then takes year
 * and week from the filter's start date, derives the key from day, year, week and student id, and
 * stores the filter hash so saved days can be matched to the filter that loaded them.
 */
package lt.bradavo.tamo.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Calendar;
import java.util.Comparator;

import lt.bradavo.tamo.helpers.DateUtils;
import lt.bradavo.tamo.helpers.HashUtils;
import lt.bradavo.tamo.models.other.Filter;

public class ScheduleDay extends RealmObject {

	@PrimaryKey
	private int id;

	@SerializedName("studentId")
	private long studentId;

	private int year;

	private int week;

	@SerializedName("numberday")
	private int day;

	@SerializedName("studentFirstName")
	private String studentFirstName;

	@SerializedName("studentLastName")
	private String studentLastName;

	@SerializedName("dayInfos")
	private RealmList<ScheduleSubject> schedule;

	private long filterHash;

	public static final String FIELD_DAY = "day";

	public static final String FIELD_STUDENT_ID = "studentId";

	public static final String FIELD_STUDENT = "studentFirstName";

	public static final String FIELD_YEAR = "year";

	public static final String FIELD_WEEK = "week";

	public static final String FIELD_FILTER_HASH = "filterHash";

	/**
	 * Acts only as an equality test: it returns 0 only when both days are non-null, still valid in
	 * Realm and share an id, and -1 otherwise.
	 */
	public static Comparator<ScheduleDay> COMPARATOR_OBJECT = (lhs, rhs) -> {
		if (lhs != null && rhs != null && lhs.isValid() && rhs.isValid() && lhs.getId() == rhs.getId())
			return 0;
		return -1;
	};

	/**
	 * Sorts by day number, then by first name in descending order. A null name on the right gives
	 * -1. A null name on the left makes compareTo throw, which is logged and returned as 0.
	 */
	public static Comparator<ScheduleDay> COMPARATOR_DAY_NUMBER = (lhs, rhs) -> {
		try {
			if (lhs.getDay() < rhs.getDay()) {
				return -1;
			}else if (lhs.getDay() > rhs.getDay()) {
				return 1;
			}else if(rhs.getStudentFirstName() != null){
                return rhs.getStudentFirstName().compareTo(lhs.getStudentFirstName());
            }
			return -1;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	};

	/**
	 * The same day, year, week and student always give the same key. Year and week must already be
	 * set, as init does.
	 */
	public int generateId() {
		int hash = 23;
		hash = HashUtils.hashInt(hash, getDay());
		hash = HashUtils.hashInt(hash, getYear());
		hash = HashUtils.hashInt(hash, getWeek());
		hash = HashUtils.hashLong(hash, getStudentId());
		return hash;
	}

	public int getDay() {
		return day;
	}

	public long getFilterHash() {
		return filterHash;
	}

	public int getId() {
		return id;
	}

	public RealmList<ScheduleSubject> getSchedule() {
		return schedule;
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

	public int getWeek() {
		return week;
	}

	public int getYear() {
		return year;
	}

	public void init(Filter filter) {
		Calendar cal = Calendar.getInstance();
		// Calendar.getInstance uses the default locale, so the first day of the week and the
		// meaning of week 1 follow that locale.
		cal.setTime(DateUtils.parseDate(filter.getDateRangeFrom(), "yyyy-MM-dd"));
		setYear(weekYear(cal));
		setWeek(cal.get(Calendar.WEEK_OF_YEAR));
		// setId comes after setYear and setWeek because generateId hashes both. Day and studentId
		// must already be set from the JSON.
		setId(generateId());
		setFilterHash(filter.getFilterHash());
	}

	/**
	 * The year the date's week belongs to: a late-December week that counts as week 1 is the next
	 * year's.
	 */
	public static int weekYear(Calendar cal) {
		int year = cal.get(Calendar.YEAR);
		// Only December is adjusted; a January date that falls in the previous year's last week
		// keeps its calendar year.
		if (cal.get(Calendar.WEEK_OF_YEAR) == 1 && cal.get(Calendar.MONTH) == Calendar.DECEMBER) {
			year++;
		}
		return year;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public void setFilterHash(long filterHash) {
		this.filterHash = filterHash;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setSchedule(RealmList<ScheduleSubject> schedule) {
		this.schedule = schedule;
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

	public void setWeek(int week) {
		this.week = week;
	}

	public void setYear(int year) {
		this.year = year;
	}

}
