/*
 * Gson target mapping the JSON key value to an unread message count, which is 0 when absent.
 */
package lt.bradavo.tamo.models.response;

import com.google.gson.annotations.SerializedName;

public class UnreadResponse {

	@SerializedName(value = "value")
	private int unreadMessages;

	public int getUnreadMessageCount() {
		return unreadMessages;
	}

}
