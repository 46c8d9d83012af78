/*
 * Abstract Parcelable value type annotated @AutoParcelGson, holding an operation code, a long feed
 * id, a date-time string, an event id and a nested NotificationData. Instances are built through
 * builder(), whose setters mirror the getters one for one.
 */
package lt.bradavo.tamo.models.response;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class Notification implements Parcelable {

	/**
	 * Returns a new AutoParcelGson_Notification.Builder, and build on it yields the Notification.
	 */
	public static Builder builder() {
		return new AutoParcelGson_Notification.Builder();
	}

	public abstract int getOperation();

	public abstract long getFeedId();

	public abstract String getDateTime();

	public abstract int getEventId();

	public abstract NotificationData getData();

	@AutoParcelGson.Builder
	public static abstract class Builder {

		public abstract Builder operation(int operation);

		public abstract Builder feedId(long feedId);

		public abstract Builder dateTime(String dateTime);

		public abstract Builder eventId(int eventId);

		public abstract Builder data(NotificationData notificationData);

		public abstract Notification build();

	}

}
