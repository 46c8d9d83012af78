/*
 * Abstract Parcelable value type annotated @AutoParcelGson, carrying the payload that Notification
 * nests. It holds a picture, a pupil name, integer type and value, and free-text fields for
 * subject, description, message, homework, location, date and text. Instances come only from
 * builder(), which returns an AutoParcelGson_NotificationData.Builder.
 */
package lt.bradavo.tamo.models.response;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class NotificationData implements Parcelable {

	public static Builder builder() {
		return new AutoParcelGson_NotificationData.Builder();
	}

	public abstract String getPicture();

	public abstract String getPupilName();

	public abstract int getType();

	public abstract int getValue();

	public abstract String getSubject();

	public abstract String getDescription();

	public abstract String getMessage();

	public abstract String getHomework();

	public abstract String getLocation();

	public abstract String getDate();

	public abstract String getText();

	/**
	 * Each setter returns the builder for chaining and matches one getter. The text setter's
	 * parameter is named string, but it still feeds getText.
	 */
	@AutoParcelGson.Builder
	public static abstract class Builder {

		public abstract Builder picture(String picture);

		public abstract Builder pupilName(String pupilName);

		public abstract Builder type(int type);

		public abstract Builder value(int value);

		public abstract Builder subject(String subject);

		public abstract Builder description(String description);

		public abstract Builder message(String message);

		public abstract Builder homework(String homework);

		public abstract Builder location(String location);

		public abstract Builder date(String date);

		public abstract Builder text(String string);

		public abstract NotificationData build();

	}

}
