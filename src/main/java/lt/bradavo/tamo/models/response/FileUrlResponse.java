/*
 * StatusResponse that adds a single url string, stored as passed without checks, alongside the
 * success flag, message and error list.
 */
package lt.bradavo.tamo.models.response;

import java.util.List;

public class FileUrlResponse extends StatusResponse {

	private final String url;

	public FileUrlResponse(final String url, final boolean isSuccessful,
	                       final String errorMessage, final List<String> errors) {
		super(isSuccessful, errorMessage, errors);
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

}
