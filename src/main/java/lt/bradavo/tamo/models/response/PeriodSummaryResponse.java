/*
 * StatusResponse that adds a title and a list of PeriodSummary entries. It offers a copy method
 * that swaps the list and a value equality based on those two fields.
 */
package lt.bradavo.tamo.models.response;

import java.util.List;
import java.util.Objects;

import lt.bradavo.tamo.models.data.PeriodSummary;

public class PeriodSummaryResponse extends StatusResponse {

	private final String title;
	private final List<PeriodSummary> periods;

	public PeriodSummaryResponse(final String title, final List<PeriodSummary> periods,
	                             final boolean isSuccessful, final String errorMessage,
	                             final List<String> errors) {
		super(isSuccessful, errorMessage, errors);
		this.title = title;
		this.periods = periods;
	}

	public List<PeriodSummary> getPeriods() {
		return periods;
	}

	public String getTitle() {
		return title;
	}

	public PeriodSummaryResponse withPeriods(final List<PeriodSummary> periods) {
		// Returns a new response with the same title, success flag, message and errors but the
		// given periods, leaving this instance unchanged because its fields are final.
		return new PeriodSummaryResponse(title, periods, isSuccessful(), getMessage(), getErrors());
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		final PeriodSummaryResponse that = (PeriodSummaryResponse) o;
		// Compares only title and periods, through null-tolerant Objects.equals, and requires the
		// exact same class. Two responses that differ only in success flag, message or errors are
		// therefore equal, and hashCode uses the same two fields to stay consistent.
		return Objects.equals(title, that.title) &&
				       Objects.equals(periods, that.periods);
	}

	@Override
	public int hashCode() {
		return Objects.hash(title, periods);
	}

}
