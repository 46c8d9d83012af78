/*
 * Gson target mapping JSON keys fileName, fileBody and fileType to name, body and type. Each is
 * returned unchanged and is null when its key is absent.
 */
package lt.bradavo.tamo.models.response;

import com.google.gson.annotations.SerializedName;

public class FileResponse {

	@SerializedName(value = "fileName")
	private String name;

	@SerializedName(value = "fileBody")
	private String body;

	@SerializedName(value = "fileType")
	private String type;

	public String getBody() {
		return body;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}
}
