/*
 * Gson target reading TypeName into type. isFree calls equals on the constant, so a null type
 * gives false and matching is case-sensitive.
 */
package lt.bradavo.tamo.models.response;

import com.google.gson.annotations.SerializedName;

public class SubscriptionTypeResponse {

	private static final String TYPE_FREE = "free";
	@SerializedName(value = "TypeName")
	private String type;

	public String getType() {
		return type;
	}

	public boolean isFree() {
		return TYPE_FREE.equals(type);
	}
}
