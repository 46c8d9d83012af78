/*
 * Gson target mapping the tokenCode key to the token string, which is null when absent.
 */
package lt.bradavo.tamo.models.response;

import com.google.gson.annotations.SerializedName;

public class TokenCodeResponse {

	@SerializedName(value = "tokenCode")
	private String token;

	public String getToken() {
		return token;
	}

}
