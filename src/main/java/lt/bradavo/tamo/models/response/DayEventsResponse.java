/*
 * StatusResponse that adds two independent lists, DayEvents entries and GradeGroup entries, with
 * the success flag, message and errors passed to the superclass constructor.
 */
package lt.bradavo.tamo.models.response;

import java.util.List;

import lt.bradavo.tamo.models.data.DayEvents;
import lt.bradavo.tamo.models.data.GradeGroup;

public class DayEventsResponse extends StatusResponse {

	private final List<DayEvents> days;
	private final List<GradeGroup> grades;

	public DayEventsResponse(final List<DayEvents> days, final List<GradeGroup> grades,
	                         final boolean isSuccessful, final String errorMessage,
	                         final List<String> errors) {
		// Both list references are kept exactly as passed, with no null check or emptiness rule,
		// so either getter may return null.
		super(isSuccessful, errorMessage, errors);
		this.days = days;
		this.grades = grades;
	}

	public List<DayEvents> getDays() {
		return days;
	}

	public List<GradeGroup> getGrades() {
		return grades;
	}

}
