/*
 * Immutable pair of a phone number and a message text, with value equality, Parcel support and a
 * Builder for making and copying instances. Either string may be null.
 */
package lt.bradavo.tamo.models.other;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;

final class AutoParcelGson_Sms extends Sms {
    public static final Parcelable.Creator<AutoParcelGson_Sms> CREATOR = new Parcelable.Creator<AutoParcelGson_Sms>() {
        @Override
        public AutoParcelGson_Sms createFromParcel(Parcel parcel) {
            return new AutoParcelGson_Sms(parcel);
        }

        @Override
        public AutoParcelGson_Sms[] newArray(int size) {
            return new AutoParcelGson_Sms[size];
        }
    };
    private static final ClassLoader CL = AutoParcelGson_Sms.class.getClassLoader();
    private final String number;
    private final String message;

    /**
     * Accepts any Sms through its getters and compares number first, then message; a null on one
     * side matches only a null on the other.
     */
    @Override
    public boolean equals(Object obj) {
        boolean equals;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Sms)) {
            return false;
        }
        Sms that = (Sms) obj;
        if (this.number != null) {
            equals = this.number.equals(that.getNumber());
        } else {
            equals = that.getNumber() == null;
        }
        if (equals) {
            if (this.message != null) {
                if (this.message.equals(that.getMessage())) {
                    return true;
                }
            } else if (that.getMessage() == null) {
                return true;
            }
        }
        return false;
    }

    public String getMessage() {
        return this.message;
    }

    public String getNumber() {
        return this.number;
    }

    /**
     * Mixes the number hash with 1000003, then XORs in the message hash. With both null, (0 ^
     * 1000003) * 1000003 wraps to -721379959, and XOR with 0 leaves -721379959.
     */
    public int hashCode() {
        int i;
        int i2 = 0;
        if (this.number == null) {
            i = 0;
        } else {
            i = this.number.hashCode();
        }
        i = (i ^ 1000003) * 1000003;
        if (this.message != null) {
            i2 = this.message.hashCode();
        }
        return i ^ i2;
    }

    public String toString() {
        return "Sms{number=" + this.number + ", message=" + this.message + "}";
    }

    /**
     * Writes number and then message; the Parcel constructor reads them in this same order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.number);
        dest.writeValue(this.message);
    }

    private AutoParcelGson_Sms(String number, String message) {
        this.number = number;
        this.message = message;
    }

    /**
     * A null string written to the Parcel comes back as null.
     */
    private AutoParcelGson_Sms(Parcel in) {
        this((String) in.readValue(CL), (String) in.readValue(CL));
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Mutable staging object; setters return this for chaining, and a field never set is null in
     * the built Sms.
     */
    static final class Builder extends Sms.Builder {
        private String message;
        private String number;
        private final BitSet set$ = new BitSet();

        Builder() {
        }

        /**
         * Copies both values from an existing Sms through the setters.
         */
        Builder(Sms source) {
            number(source.getNumber());
            message(source.getMessage());
        }

        /**
         * Makes a new immutable Sms from the current values on each call.
         */
        @Override
        public Sms build() {
            if (this.set$.cardinality() < 0) {
                StringBuilder missing = new StringBuilder();
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcelGson_Sms(this.number, this.message);
        }

        @Override
        public Sms.Builder message(String message) {
            this.message = message;
            return this;
        }

        @Override
        public Sms.Builder number(String number) {
            this.number = number;
            return this;
        }
    }
}
