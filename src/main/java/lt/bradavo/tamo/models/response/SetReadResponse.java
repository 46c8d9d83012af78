/*
 * Gson target reading the isRead JSON key into a flag, which is false when the key is absent.
 */
package lt.bradavo.tamo.models.response;

import com.google.gson.annotations.SerializedName;

public class SetReadResponse {

	@SerializedName(value = "isRead")
	private boolean read;

	public boolean isRead() {
		return read;
	}
}
