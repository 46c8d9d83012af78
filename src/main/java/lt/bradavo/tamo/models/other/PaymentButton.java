/*
 * Immutable, parcelable payment option with display text, an SMS number and code, a code and a
 * colour. It also has helpers that turn a list of these into a JSON string and back. The
 * one-argument helpers build a Gson with the AutoParcelGson adapter factory registered, which lets
 * Gson create and write these abstract values, and pass that Gson to the two-argument forms.
 */
package lt.bradavo.tamo.models.other;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;
import auto.parcelgson.gson.AutoParcelGsonTypeAdapterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lt.bradavo.tamo.helpers.StringUtils;

@AutoParcelGson
public abstract class PaymentButton implements Parcelable {

    public abstract String getText();

    public abstract String getSmsNumber();

    public abstract String getSmsCode();

    public abstract String getCode();

    public abstract String getColor();

    @AutoParcelGson.Builder
    public static abstract class Builder {

        public abstract Builder text(String val);

        public abstract Builder smsNumber(String val);

        public abstract Builder smsCode(String val);

        public abstract Builder code(String val);

        public abstract Builder color(String val);

        public abstract PaymentButton build();

    }

    public static Builder builder() {
        return new AutoParcelGson_PaymentButton.Builder();
    }

    private static Gson getGson() {
        // A new Gson is built on every call to the one-argument helpers.
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapterFactory(new AutoParcelGsonTypeAdapterFactory());
        return gsonBuilder.create();
    }

    public static List<PaymentButton> parseArray(final String json) {
        return parseArray(getGson(), json);
    }

    public static String serializeArray(List<PaymentButton> val) {
        return serializeArray(getGson(), val);
    }

    public static List<PaymentButton> parseArray(final Gson gson, final String json) {
        if (!StringUtils.isNullOrEmpty(json)) {
            // The TypeToken captures ArrayList<PaymentButton> so Gson keeps the element type that
            // erasure would otherwise lose.
            final Type listType = new TypeToken<ArrayList<PaymentButton>>() { }.getType();
            return gson.fromJson(json, listType);
        } else {
            // Null or empty JSON gives an empty list rather than null. That list comes from
            // Collections.emptyList and can't be modified.
            return Collections.emptyList();
        }
    }

    public static String serializeArray(Gson gson, List<PaymentButton> val) {
        if (val != null && val.size() > 0) {
            return gson.toJson(val);
        } else {
            // A null or empty list is written as an empty string, which parseArray reads back as
            // an empty list.
            return "";
        }
    }
}
