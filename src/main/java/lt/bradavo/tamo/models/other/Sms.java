/*
 * Immutable, parcelable pair of a phone number and message text, built through the generated
 * builder or through create.
 */
package lt.bradavo.tamo.models.other;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class Sms implements Parcelable {

    public abstract String getNumber();

    public abstract String getMessage();

    @AutoParcelGson.Builder
    public static abstract class Builder {

        public abstract Builder number(String val);

        public abstract Builder message(String val);

        public abstract Sms build();

    }

    public static Builder builder() {
        return new AutoParcelGson_Sms.Builder();
    }

    public static Sms create(String number, String message) {
        return builder()
                .number(number)
                .message(message)
                .build();
    }
}
