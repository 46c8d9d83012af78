package lt.bradavo.tamo.models.response;

import java.util.List;

/**
 * Status fields shared by the content service replies: isSuccessful, errorMessage and errors are
 * also the JSON keys.
 */
public class StatusResponse {

	/**
	 * No annotations here, so renaming a field changes the JSON key it is read from.
	 */
	private final boolean isSuccessful;
	private final String errorMessage;
	private final List<String> errors;

	public StatusResponse(final boolean isSuccessful, final String errorMessage,
	                      final List<String> errors) {
		this.isSuccessful = isSuccessful;
		this.errorMessage = errorMessage;
		this.errors = errors;
	}

	public boolean isSuccessful() {
		return isSuccessful;
	}

	/**
	 * Returns errorMessage; the getter's name differs from the key.
	 */
	public String getMessage() {
		return errorMessage;
	}

	public List<String> getErrors() {
		// Null when the reply has no errors key.
		return errors;
	}

}
