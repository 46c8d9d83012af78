/*
 * Immutable subscription record: product name, type, status, from and to strings, and three ints.
 * Gson fills the fields from the JSON keys named in @SerializedName. The from and to values stay
 * raw strings, and nothing here parses them. Parcel writing and reading share one fixed order of
 * the eight values. equals and hashCode cover the same eight values, and the nested Builder makes
 * new records or copies of existing ones.
 */
package lt.bradavo.tamo.models.other;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.BitSet;

final class AutoParcelGson_Subscription extends Subscription {
    public static final Parcelable.Creator<AutoParcelGson_Subscription> CREATOR = new Parcelable.Creator<AutoParcelGson_Subscription>() {
        @Override
        public AutoParcelGson_Subscription createFromParcel(Parcel parcel) {
            return new AutoParcelGson_Subscription(parcel);
        }

        @Override
        public AutoParcelGson_Subscription[] newArray(int size) {
            return new AutoParcelGson_Subscription[size];
        }
    };
    /**
     * Passed to every readValue call when rebuilding from a Parcel.
     */
    private static final ClassLoader CL = AutoParcelGson_Subscription.class.getClassLoader();
    @SerializedName("prodName")
    private final String name;
    @SerializedName("subscrType")
    private final String type;
    @SerializedName("subscrStatus")
    private final String status;
    @SerializedName("fromDate")
    private final String from;
    @SerializedName("toDate")
    private final String to;
    /**
     * Filled from the JSON key "alertUntil", not from a key named after the field.
     */
    @SerializedName("alertUntil")
    private final int alertPeriod;
    @SerializedName("dateActive")
    private final int dateActive;
    @SerializedName("showStartTrial")
    private final int showStartTrial;

    /**
     * Accepts any Subscription through its getters. It compares name, type, status, from and to in
     * that order, then the three ints. A null string matches only null, and the first mismatch
     * gives false.
     */
    @Override
    public boolean equals(Object obj) {
        boolean equals;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Subscription)) {
            return false;
        }
        Subscription that = (Subscription) obj;
        if (this.name != null) {
            equals = this.name.equals(that.getName());
        } else {
            equals = that.getName() == null;
        }
        if (equals) {
            if (this.type != null) {
                equals = this.type.equals(that.getType());
            } else {
                equals = that.getType() == null;
            }
            if (equals) {
                if (this.status != null) {
                    equals = this.status.equals(that.getStatus());
                } else {
                    equals = that.getStatus() == null;
                }
                if (equals) {
                    if (this.from != null) {
                        equals = this.from.equals(that.getFrom());
                    } else {
                        equals = that.getFrom() == null;
                    }
                    if (equals) {
                        if (this.to != null) {
                            equals = this.to.equals(that.getTo());
                        } else {
                            equals = that.getTo() == null;
                        }
                        if (equals && this.alertPeriod == that.getAlertPeriod() && this.dateActive == that.getDateActive() && this.showStartTrial == that.getShowStartTrial()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public int getAlertPeriod() {
        return this.alertPeriod;
    }

    public int getDateActive() {
        return this.dateActive;
    }

    public String getFrom() {
        return this.from;
    }

    public String getName() {
        return this.name;
    }

    public int getShowStartTrial() {
        return this.showStartTrial;
    }

    public String getStatus() {
        return this.status;
    }

    public String getTo() {
        return this.to;
    }

    public String getType() {
        return this.type;
    }

    /**
     * Walks the fields in equals order, each time XORing in the field's hash and multiplying by
     * 1000003 with wrapping overflow. A null string adds 0.
     */
    public int hashCode() {
        int i;
        int i2 = 0;
        // i is reused for the type, status and from hashes in turn, and i2 holds the to hash.
        int hashCode = ((this.name == null ? 0 : this.name.hashCode()) ^ 1000003) * 1000003;
        if (this.type == null) {
            i = 0;
        } else {
            i = this.type.hashCode();
        }
        hashCode = (hashCode ^ i) * 1000003;
        if (this.status == null) {
            i = 0;
        } else {
            i = this.status.hashCode();
        }
        hashCode = (hashCode ^ i) * 1000003;
        if (this.from == null) {
            i = 0;
        } else {
            i = this.from.hashCode();
        }
        hashCode = (hashCode ^ i) * 1000003;
        if (this.to != null) {
            i2 = this.to.hashCode();
        }
        // The three ints are XORed in as they are, as Integer.hashCode would give them. For
        // example, showStartTrial 1 instead of 0 flips only the lowest bit of the result.
        return ((((((hashCode ^ i2) * 1000003) ^ this.alertPeriod) * 1000003) ^ this.dateActive) * 1000003) ^ this.showStartTrial;
    }

    public String toString() {
        return "Subscription{name=" + this.name + ", type=" + this.type + ", status=" + this.status + ", from=" + this.from + ", to=" + this.to + ", alertPeriod=" + this.alertPeriod + ", dateActive=" + this.dateActive + ", showStartTrial=" + this.showStartTrial + "}";
    }

    /**
     * Writes the five strings and then the three ints, boxed. The Parcel constructor must read
     * them in exactly this order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.name);
        dest.writeValue(this.type);
        dest.writeValue(this.status);
        dest.writeValue(this.from);
        dest.writeValue(this.to);
        dest.writeValue(Integer.valueOf(this.alertPeriod));
        dest.writeValue(Integer.valueOf(this.dateActive));
        dest.writeValue(Integer.valueOf(this.showStartTrial));
    }

    private AutoParcelGson_Subscription(String name, String type, String status, String from, String to, int alertPeriod, int dateActive, int showStartTrial) {
        this.name = name;
        this.type = type;
        this.status = status;
        this.from = from;
        this.to = to;
        this.alertPeriod = alertPeriod;
        this.dateActive = dateActive;
        this.showStartTrial = showStartTrial;
    }

    /**
     * Reads the values back in write order. The three ints are unboxed, so a Parcel written in
     * another layout fails with ClassCastException.
     */
    private AutoParcelGson_Subscription(Parcel in) {
        this((String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), ((Integer) in.readValue(CL)).intValue(), ((Integer) in.readValue(CL)).intValue(), ((Integer) in.readValue(CL)).intValue());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Mutable staging object; each setter returns this for chaining, and unset values reach the
     * record as null or 0.
     */
    static final class Builder extends Subscription.Builder {
        private int alertPeriod;
        private int dateActive;
        private String from;
        private String name;
        private int showStartTrial;
        private String status;
        private String to;
        private String type;
        private final BitSet set$ = new BitSet();

        Builder() {
        }

        /**
         * Copies all eight values from an existing Subscription through the setters.
         */
        Builder(Subscription source) {
            name(source.getName());
            type(source.getType());
            status(source.getStatus());
            from(source.getFrom());
            to(source.getTo());
            alertPeriod(source.getAlertPeriod());
            dateActive(source.getDateActive());
            showStartTrial(source.getShowStartTrial());
        }

        @Override
        public Subscription.Builder alertPeriod(int alertPeriod) {
            this.alertPeriod = alertPeriod;
            return this;
        }

        /**
         * Makes a new immutable Subscription on each call; later setter calls leave earlier
         * results unchanged.
         */
        @Override
        public Subscription build() {
            if (this.set$.cardinality() < 0) {
                StringBuilder missing = new StringBuilder();
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcelGson_Subscription(this.name, this.type, this.status, this.from, this.to, this.alertPeriod, this.dateActive, this.showStartTrial);
        }

        @Override
        public Subscription.Builder dateActive(int dateActive) {
            this.dateActive = dateActive;
            return this;
        }

        @Override
        public Subscription.Builder from(String from) {
            this.from = from;
            return this;
        }

        @Override
        public Subscription.Builder name(String name) {
            this.name = name;
            return this;
        }

        @Override
        public Subscription.Builder showStartTrial(int showStartTrial) {
            this.showStartTrial = showStartTrial;
            return this;
        }

        @Override
        public Subscription.Builder status(String status) {
            this.status = status;
            return this;
        }

        @Override
        public Subscription.Builder to(String to) {
            this.to = to;
            return this;
        }

        @Override
        public Subscription.Builder type(String type) {
            this.type = type;
            return this;
        }
    }
}
