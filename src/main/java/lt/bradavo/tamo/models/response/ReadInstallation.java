/*
 * Abstract Parcelable value type annotated @AutoParcelGson, describing an installation by id, push
 * channel, expired flag, platform, expiration time string and tags. It is built through builder(),
 * and it decides through needsRefresh whether the registration should be renewed, based on the
 * flag and the parsed expiry date.
 */
package lt.bradavo.tamo.models.response;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import java.util.List;

import lt.bradavo.tamo.helpers.DateUtils;

@AutoParcelGson
public abstract class ReadInstallation implements Parcelable {

	public static Builder builder() {
		return new AutoParcelGson_ReadInstallation.Builder();
	}

	public abstract String getInstallationId();

	public abstract String getPushChannel();

	public abstract boolean getPushChannelExpired();

	public abstract String getPlatform();

	public abstract String getExpirationTime();

	public abstract List<String> getTags();

	@AutoParcelGson.Builder
	public static abstract class Builder {

		public abstract Builder installationId(String installationId);

		public abstract Builder pushChannel(String pushChannel);

		public abstract Builder pushChannelExpired(boolean expired);

		public abstract Builder platform(String platform);

		public abstract Builder expirationTime(String expirationTime);

		public abstract Builder tags(List<String> tags);

		public abstract ReadInstallation build();

	}

	// Expires within the next 30 days
	private boolean isExpiringSoon() {
		// Parses the expiry with pattern yyyy-MM-dd'T'HH:mm:ss.SSSSSSSX and compares it with now
		// plus 2592000000 ms, which is 30 × 24 × 3600 × 1000. A time already in the past also
		// counts as expiring soon.
		return DateUtils.parseDate(getExpirationTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSX")
				       .getTime() < System.currentTimeMillis() + 2592000000L;
	}

	/**
	 * The flag is checked first, so when it is true the date is never parsed.
	 */
	public boolean needsRefresh() {
		return getPushChannelExpired() || isExpiringSoon();
	}

}
