/*
 * StatusResponse that adds a list of StyleRef entries, stored as passed and returned unchanged,
 * with the success flag, message and errors kept by the superclass.
 */
package lt.bradavo.tamo.models.response;

import java.util.List;

import lt.bradavo.tamo.utils.style.StyleRef;

public class StyleRefResponse extends StatusResponse {

	private final List<StyleRef> styleRef;

	public StyleRefResponse(final List<StyleRef> styleRef,
	                        final boolean isSuccessful, final String errorMessage,
	                        final List<String> errors) {
		super(isSuccessful, errorMessage, errors);
		this.styleRef = styleRef;
	}

	public List<StyleRef> getStyleRef() {
		return styleRef;
	}

}
