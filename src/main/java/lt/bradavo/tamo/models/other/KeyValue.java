/*
 * Immutable, parcelable pair of a key string and a value string, with a lookup that scans a list
 * of pairs for a key.
 */
package lt.bradavo.tamo.models.other;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import java.util.List;

@AutoParcelGson
public abstract class KeyValue implements Parcelable {

    public abstract String getKey();

    public abstract String getValue();

    @AutoParcelGson.Builder
    public static abstract class Builder {
        public abstract Builder key(String val);

        public abstract Builder value(String val);

        public abstract KeyValue build();
    }

    public static Builder builder() {
        return new AutoParcelGson_KeyValue.Builder();
    }

    /**
     * Linear scan that returns the value of the first pair whose key equals the given one, so with
     * duplicate keys the earliest wins. A null key, a null or empty list, or no match all give
     * null.
     */
    public static String getValue(List<KeyValue> data, String key) {
        if (key == null || data == null || data.size() <= 0)
            return null;

        for (KeyValue item : data) {
            if (key.equals(item.getKey()))
                return item.getValue();
        }
        return null;
    }
}
