/*
 * StatusResponse that also carries a list of DayBadge entries, with the success flag, message and
 * error list handed to the superclass.
 */
package lt.bradavo.tamo.models.response;

import java.util.List;

import lt.bradavo.tamo.models.data.DayBadge;

public class DayBadgesResponse extends StatusResponse {

	private final List<DayBadge> days;

	public DayBadgesResponse(final List<DayBadge> days,
	                         final boolean isSuccessful, final String errorMessage,
	                         final List<String> errors) {
		super(isSuccessful, errorMessage, errors);
		// The list reference is stored as given, with no null check, so getDays may return null.
		this.days = days;
	}

	public List<DayBadge> getDays() {
		return days;
	}

}
