/*
 * Gson target for a JSON object whose isDeleted key feeds isDeleted, which reads false when the
 * key is absent.
 */
package lt.bradavo.tamo.models.response;

import com.google.gson.annotations.SerializedName;

public class DeleteResponse {

	@SerializedName(value = "isDeleted")
	private boolean deleted;

	public boolean isDeleted() {
		return deleted;
	}
}
