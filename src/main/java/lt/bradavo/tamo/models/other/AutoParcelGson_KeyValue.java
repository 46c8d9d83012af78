/*
 * Immutable pair of two strings, key and value, either of which may be null. The nested Builder
 * sets them in any order and has no required property. CREATOR rebuilds an instance from a Parcel
 * in the same order writeToParcel writes it.
 */
package lt.bradavo.tamo.models.other;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;

final class AutoParcelGson_KeyValue extends KeyValue {
    private final String key;
    private final String value;

    /**
     * Both fields use a null-aware test against any KeyValue's getters, so two pairs with null
     * keys and equal values compare equal.
     */
    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof KeyValue) {
            KeyValue that = (KeyValue) o;
            return ((this.key == null) ? (that.getKey() == null) : this.key.equals(that.getKey()))
                 && ((this.value == null) ? (that.getValue() == null) : this.value.equals(that.getValue()));
        }
        return false;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getValue() {
        return value;
    }


    /**
     * Starts at 1 and, for each field, multiplies by 1000003 and then XORs in the field's hash,
     * using 0 for null; a pair of two nulls hashes to 1000003 * 1000003 in overflowing int
     * arithmetic.
     */
    @Override public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (key == null) ? 0 : this.key.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : this.value.hashCode();
        return h;
    }

    @Override public String toString() {
        return "KeyValue{"
            + "key=" + key + ", "
            + "value=" + value
            + "}";
    }
    
    
    /**
     * The key goes first and the value second, and the Parcel constructor must read them in that
     * same order.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(key);
        dest.writeValue(value);
    }

    @Override public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoParcelGson_KeyValue> CREATOR
            = new Parcelable.Creator<AutoParcelGson_KeyValue>() {
        @Override public AutoParcelGson_KeyValue createFromParcel(Parcel in) {
            return new AutoParcelGson_KeyValue(in);
        }

        @Override public AutoParcelGson_KeyValue[] newArray(int size) {
            return new AutoParcelGson_KeyValue[size];
        }
    };

    private AutoParcelGson_KeyValue(
            String key,
            String value) {
        this.key = key;
        this.value = value;
    }

    private AutoParcelGson_KeyValue(Parcel in) {
        this((String) in.readValue(classLoader),
            (String) in.readValue(classLoader));
    }

    /**
     * Passed to readValue so the Parcel can resolve classes while unmarshalling; it is only used
     * after class initialization has assigned it.
     */
    private static final ClassLoader classLoader = AutoParcelGson_KeyValue.class.getClassLoader();
    
    static final class Builder extends KeyValue.Builder {
        private String key;
        private String value;
        private final BitSet set$ = new BitSet();
        Builder() {
        }
        Builder(KeyValue keyValue) {
            key(keyValue.getKey());
            value(keyValue.getValue());
        }
        @Override
        public KeyValue.Builder key(String key) {
            this.key = key;
            return this;
        }
        @Override
        public KeyValue.Builder value(String value) {
            this.value = value;
            return this;
        }
        @Override
        public KeyValue build() {
            // No property is marked required, so the BitSet stays empty. Its cardinality is never
            // negative, so this branch is not entered. build returns a new instance holding
            // whatever was set, nulls included.
            if (set$.cardinality() < 0) {
                String[] fields = new String[0];
                StringBuilder builder = new StringBuilder();
                for (String field : fields) {
                    if (field != null) {
                        builder.append(' ').append(field);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            return new AutoParcelGson_KeyValue(
                    this.key,
                    this.value);
        }
    }
}
