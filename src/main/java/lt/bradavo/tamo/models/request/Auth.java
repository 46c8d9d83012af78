package lt.bradavo.tamo.models.request;

import com.google.gson.annotations.SerializedName;

/**
 * Login body: the user's name and password, sent as JSON to the authenticate call.
 */
public class Auth {

	@SerializedName(value = "userName")
	private final String userName;

	@SerializedName(value = "password")
	private final String password;

	/**
	 * Gson writes both fields under the annotated keys; by default it leaves null values out of
	 * the JSON.
	 */
	public Auth(final String userName, final String password) {
		this.userName = userName;
		this.password = password;
	}
}
