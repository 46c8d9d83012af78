/*
 * StatusResponse that adds a list of KeyValue settings, with the success flag, message and errors
 * passed to the superclass.
 */
package lt.bradavo.tamo.models.response;

import java.util.List;

import lt.bradavo.tamo.models.other.KeyValue;

public class GlobalSettingsResponse extends StatusResponse {

	private final List<KeyValue> settings;

	public GlobalSettingsResponse(final List<KeyValue> settings,
	                              final boolean isSuccessful,
	                              final String errorMessage,
	                              final List<String> errors) {
		super(isSuccessful, errorMessage, errors);
		// Stored as given, with no null check, so getSettings returns null if the caller passed
		// null.
		this.settings = settings;
	}

	public List<KeyValue> getSettings() {
		return settings;
	}

}
