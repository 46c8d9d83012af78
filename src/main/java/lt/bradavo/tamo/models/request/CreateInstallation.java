package lt.bradavo.tamo.models.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Push installation body with the same keys ReadInstallation reads back: the device's id, the
 * platform, its push channel and the tags it listens to.
 */
public class CreateInstallation {

	/**
	 * These keys must stay equal to the ones ReadInstallation reads, or the installation no longer
	 * round-trips.
	 */
	@SerializedName(value = "installationId")
	private final String installationId;

	@SerializedName(value = "platform")
	private final String platform;

	@SerializedName(value = "pushChannel")
	private final String pushChannel;

	/**
	 * With Gson's default settings a null list is left out of the JSON rather than sent as an
	 * empty array.
	 */
	@SerializedName(value = "tags")
	private final List<String> tags;

	public CreateInstallation(final String installationId, final String platform, final String pushChannel,
	                          final List<String> tags) {
		this.installationId = installationId;
		this.platform = platform;
		this.pushChannel = pushChannel;
		this.tags = tags;
	}
}
