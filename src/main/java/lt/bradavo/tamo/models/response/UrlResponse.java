/*
 * Gson target reading the url key into a string, which is null when absent.
 */
package lt.bradavo.tamo.models.response;

import com.google.gson.annotations.SerializedName;

public class UrlResponse {

	@SerializedName(value = "url")
	private String url;

	public String getUrl() {
		return url;
	}

}
