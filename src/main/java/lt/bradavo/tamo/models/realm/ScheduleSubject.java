/*
 * One lesson in a day's timetable, holding its number, start and end time strings, subject and
 * teacher. Its comparator puts lessons in lesson-number order.
 */
package lt.bradavo.tamo.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.util.Comparator;

public class ScheduleSubject extends RealmObject {

	private int number;

	@SerializedName("timefrom")
	private String from;

	@SerializedName("timeto")
	private String to;

	private String subject;

	private String teacher;

	/**
	 * Sorts by ascending lesson number, and equal numbers give 0. A null argument throws inside
	 * the try, where it is logged and returned as 0, as if equal.
	 */
	public static Comparator<ScheduleSubject> COMPARATOR_SUBJECT_NUMBER = (lhs, rhs) -> {
        try {
            if (lhs.getNumber() < rhs.getNumber()) {
                return -1;
            }else if (lhs.getNumber() > rhs.getNumber()) {
                return 1;
            }else{
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
	};

	public String getFrom() {
		return from;
	}

	public int getNumber() {
		return number;
	}

	public String getSubject() {
		return subject;
	}

	public String getTeacher() {
		return teacher;
	}

	public String getTo() {
		return to;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}

	public void setTo(String to) {
		this.to = to;
	}

}
