package lt.bradavo.tamo.models.request;

import com.google.gson.annotations.SerializedName;

/**
 * One file for a saved message. The call has no token parameter, so the token travels in this
 * body; the file content is base64 text, as FileResponse returns it.
 */
public class AttachFile {

	/**
	 * Gson takes the JSON keys from these annotations, so renaming a field does not change the
	 * body.
	 */
	@SerializedName(value = "authToken")
	private final String authToken;

	/**
	 * Id of the saved message this file belongs to.
	 */
	@SerializedName(value = "messageId")
	private final long messageId;

	@SerializedName(value = "fileName")
	private final String name;

	@SerializedName(value = "fileType")
	private final String type;

	@SerializedName(value = "fileBody")
	private final String body;

	public AttachFile(final String authToken, final long messageId, final String name, final String type,
	                  final String body) {
		this.authToken = authToken;
		this.messageId = messageId;
		this.name = name;
		this.type = type;
		this.body = body;
	}
}
