/*
 * Immutable ReadInstallation with six values, Parcel support, value equality and a builder.
 * Instances come from Builder.build, which first checks that every setter was called, or from
 * CREATOR, which rebuilds one from a Parcel. Both paths end in the private field constructor,
 * which rejects null references. writeToParcel and the Parcel constructor must keep the same field
 * order, because values are written and read back by position.
 */
package lt.bradavo.tamo.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;
import java.util.List;

final class AutoParcelGson_ReadInstallation extends ReadInstallation {

	private final String installationId;

	private final String pushChannel;

	private final boolean pushChannelExpired;

	private final String platform;

	private final String expirationTime;

	private final List<String> tags;

	/**
	 * Only constructor that stores fields. Each reference argument is null-checked, so every
	 * instance holds non-null strings and a non-null tags list, while the primitive flag needs no
	 * check.
	 */
	private AutoParcelGson_ReadInstallation(
			String installationId,
			String pushChannel,
			boolean pushChannelExpired,
			String platform,
			String expirationTime,
			List<String> tags) {
		if (installationId == null) {
			throw new NullPointerException("Null installationId");
		}
		this.installationId = installationId;
		if (pushChannel == null) {
			throw new NullPointerException("Null pushChannel");
		}
		this.pushChannel = pushChannel;
		this.pushChannelExpired = pushChannelExpired;
		if (platform == null) {
			throw new NullPointerException("Null platform");
		}
		this.platform = platform;
		if (expirationTime == null) {
			throw new NullPointerException("Null expirationTime");
		}
		this.expirationTime = expirationTime;
		if (tags == null) {
			throw new NullPointerException("Null tags");
		}
		this.tags = tags;
	}

	/**
	 * Passed to readValue so the Parcel can resolve the classes of the values it reads back, such
	 * as the tags list.
	 */
	private static final ClassLoader classLoader = AutoParcelGson_ReadInstallation.class.getClassLoader();
	/**
	 * Android uses this to rebuild an instance from a Parcel, and newArray supplies typed arrays
	 * of the given size.
	 */
	public static final Parcelable.Creator<AutoParcelGson_ReadInstallation> CREATOR
	= new Parcelable.Creator<AutoParcelGson_ReadInstallation>() {
		@Override
		public AutoParcelGson_ReadInstallation createFromParcel(Parcel in) {
			return new AutoParcelGson_ReadInstallation(in);
		}

		@Override
		public AutoParcelGson_ReadInstallation[] newArray(int size) {
			return new AutoParcelGson_ReadInstallation[size];
		}
	};

	private AutoParcelGson_ReadInstallation(Parcel in) {
		// Reads in the exact order writeToParcel writes: id, channel, expired flag, platform,
		// expiry time, tags. A null string or list read back throws NullPointerException in the
		// field constructor, and a null Boolean fails when unboxed.
		this(
		(String) in.readValue(classLoader),
		(String) in.readValue(classLoader),
		((Boolean) in.readValue(classLoader)),
		(String) in.readValue(classLoader),
		(String) in.readValue(classLoader),
		(List) in.readValue(classLoader)
		);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(this.installationId);
		dest.writeValue(this.pushChannel);
		dest.writeValue(this.pushChannelExpired);
		dest.writeValue(this.platform);
		dest.writeValue(this.expirationTime);
		dest.writeValue(this.tags);
	}

	@Override
	public int describeContents() {
		// Zero declares no special contents such as file descriptors in the parceled form.
		return 0;
	}


	@Override
	public String getInstallationId() {
		return installationId;
	}

	@Override
	public String getPushChannel() {
		return pushChannel;
	}

	@Override
	public boolean getPushChannelExpired() {
		return pushChannelExpired;
	}

	@Override
	public String getPlatform() {
		return platform;
	}

	@Override
	public String getExpirationTime() {
		return expirationTime;
	}

	@Override
	public List<String> getTags() {
		return tags;
	}

	@Override
	public String toString() {
		return "ReadInstallation{"
				+ "installationId=" + installationId + ", "
				+ "pushChannel=" + pushChannel + ", "
				+ "pushChannelExpired=" + pushChannelExpired + ", "
				+ "platform=" + platform + ", "
				+ "expirationTime=" + expirationTime + ", "
				+ "tags=" + tags
				+ "}";
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof ReadInstallation) {
			ReadInstallation that = (ReadInstallation) o;
			// Accepts any ReadInstallation, not only this class, and compares through its getters.
			// The fields here cannot be null, because the constructor rejected nulls.
			return (this.installationId.equals(that.getInstallationId()))
					&& (this.pushChannel.equals(that.getPushChannel()))
					&& (this.pushChannelExpired == that.getPushChannelExpired())
					&& (this.platform.equals(that.getPlatform()))
					&& (this.expirationTime.equals(that.getExpirationTime()))
					&& (this.tags.equals(that.getTags()));
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Folds each field in declaration order: multiply by 1000003, then XOR the field's hash.
		// The flag adds 1231 for true and 1237 for false, the values Boolean.hashCode uses, so the
		// result depends only on what equals compares.
		int h = 1;
		h *= 1000003;
		h ^= this.installationId.hashCode();
		h *= 1000003;
		h ^= this.pushChannel.hashCode();
		h *= 1000003;
		h ^= this.pushChannelExpired ? 1231 : 1237;
		h *= 1000003;
		h ^= this.platform.hashCode();
		h *= 1000003;
		h ^= this.expirationTime.hashCode();
		h *= 1000003;
		h ^= this.tags.hashCode();
		return h;
	}

	static final class Builder extends ReadInstallation.Builder {
		private String installationId;
		private String pushChannel;
		private boolean pushChannelExpired;
		private String platform;
		private String expirationTime;
		private List<String> tags;
		/**
		 * Bit i is set once the setter for property i has run, in the order installationId,
		 * pushChannel, pushChannelExpired, platform, expirationTime, tags. build relies on these
		 * indices matching its propertyNames array.
		 */
		private final BitSet set$ = new BitSet();
		
		Builder() {
		}

		/**
		 * Copies all six values through the setters, so every bit is set and build succeeds for
		 * any source.
		 */
		Builder(ReadInstallation source) {
			installationId(source.getInstallationId());
			pushChannel(source.getPushChannel());
			pushChannelExpired(source.getPushChannelExpired());
			platform(source.getPlatform());
			expirationTime(source.getExpirationTime());
			tags(source.getTags());
		}

		@Override
		public ReadInstallation.Builder installationId(String installationId) {
			// Setters accept null and still mark their bit, so a null value passes the missing
			// check in build but then throws NullPointerException in the constructor.
			this.installationId = installationId;
			set$.set(0);
			return this;
		}

		@Override
		public ReadInstallation.Builder pushChannel(String pushChannel) {
			this.pushChannel = pushChannel;
			set$.set(1);
			return this;
		}

		@Override
		public ReadInstallation.Builder pushChannelExpired(boolean pushChannelExpired) {
			// Marks bit 2 even for false, so build requires an explicit call although the field
			// already defaults to false.
			this.pushChannelExpired = pushChannelExpired;
			set$.set(2);
			return this;
		}

		@Override
		public ReadInstallation.Builder platform(String platform) {
			this.platform = platform;
			set$.set(3);
			return this;
		}

		@Override
		public ReadInstallation.Builder expirationTime(String expirationTime) {
			this.expirationTime = expirationTime;
			set$.set(4);
			return this;
		}

		@Override
		public ReadInstallation.Builder tags(List<String> tags) {
			this.tags = tags;
			set$.set(5);
			return this;
		}

		@Override
		public ReadInstallation build() {
			// Fewer than six bits means some setter never ran. For example, with only
			// installationId and tags set, the message becomes "Missing required properties:
			// pushChannel pushChannelExpired platform expirationTime".
			if (set$.cardinality() < 6) {
				String[] propertyNames = {
						"installationId",  
						"pushChannel",  
						"pushChannelExpired",  
						"platform",  
						"expirationTime",  
						"tags"  
				};
				StringBuilder missing = new StringBuilder();
				for (int i = 0; i < 6; i++) {
					if (!set$.get(i)) {
						missing.append(' ').append(propertyNames[i]);
					}
				}
				throw new IllegalStateException("Missing required properties:" + missing);
			}
			return new AutoParcelGson_ReadInstallation(
					this.installationId,
					this.pushChannel,
					this.pushChannelExpired,
					this.platform,
					this.expirationTime,
					this.tags);
		}
	}

}
