/*
 * Holds one immutable product record: two ids, name, description, code, price, period, price
 * description, premium price and SMS number. Gson reads the annotated fields from the JSON keys
 * given by @SerializedName, and Android moves instances between components as a Parcel. Instances
 * otherwise come from the nested Builder's build(), either fresh or as a copy made by toBuilder().
 * writeToParcel and the Parcel constructor must handle the ten values in the same order. equals
 * and hashCode cover the same ten fields, so equal products hash alike.
 */
package lt.bradavo.tamo.models.other;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.BitSet;

final class AutoParcelGson_Product extends Product {
    /**
     * Android finds this static field by name to rebuild products from a Parcel. createFromParcel
     * hands the Parcel to the private Parcel constructor, and newArray returns an array of the
     * given size whose slots are all null.
     */
    public static final Parcelable.Creator<AutoParcelGson_Product> CREATOR = new Parcelable.Creator<AutoParcelGson_Product>() {
        @Override
        public AutoParcelGson_Product createFromParcel(Parcel parcel) {
            return new AutoParcelGson_Product(parcel);
        }

        @Override
        public AutoParcelGson_Product[] newArray(int size) {
            return new AutoParcelGson_Product[size];
        }
    };
    /**
     * Passed to every readValue call so the Parcel can resolve the classes of the values it reads
     * back.
     */
    private static final ClassLoader CL = AutoParcelGson_Product.class.getClassLoader();
    @SerializedName("prodId")
    private final long id;
    @SerializedName("prodName")
    private final String name;
    @SerializedName("prodDescription")
    private final String description;
    @SerializedName("prodCode")
    private final String code;
    @SerializedName("prodPriceId")
    private final long priceId;
    @SerializedName("prodPrice")
    private final double price;
    @SerializedName("prodPeriod")
    private final String period;
    @SerializedName("sms_price_desc")
    private final String priceDescription;
    @SerializedName("premium_price")
    private final String premiumPrice;
    private final String smsNumber;

    /**
     * Accepts any Product, not only this class, and reads the other side through its getters.
     * Checks run in this order: id, name, description and code; then priceId and price; then the
     * remaining strings. The first mismatch ends in false, and a null string matches only null.
     */
    @Override
    public boolean equals(Object obj) {
        boolean equals;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Product)) {
            return false;
        }
        Product that = (Product) obj;
        if (this.id == that.getId() && ((this.name != null ? this.name.equals(that.getName()) : that.getName() == null) && ((this.description != null ? this.description.equals(that.getDescription()) : that.getDescription() == null) && (this.code != null ? this.code.equals(that.getCode()) : that.getCode() == null)))) {
            // Price is compared by raw bits, so NaN equals NaN but 0.0 and -0.0 differ; hashCode
            // hashes the same bits, which keeps the two methods consistent.
            if (this.priceId == that.getPriceId() && Double.doubleToLongBits(this.price) == Double.doubleToLongBits(that.getPrice())) {
                if (this.period != null) {
                    equals = this.period.equals(that.getPeriod());
                } else {
                    equals = that.getPeriod() == null;
                }
                if (equals) {
                    if (this.priceDescription != null) {
                        equals = this.priceDescription.equals(that.getPriceDescription());
                    } else {
                        equals = that.getPriceDescription() == null;
                    }
                    if (equals) {
                        if (this.premiumPrice != null) {
                            equals = this.premiumPrice.equals(that.getPremiumPrice());
                        } else {
                            equals = that.getPremiumPrice() == null;
                        }
                        // Only the path where every field matched reaches a return of true; any
                        // other path falls through to false.
                        if (equals) {
                            if (this.smsNumber != null) {
                                if (this.smsNumber.equals(that.getSmsNumber())) {
                                    return true;
                                }
                            } else if (that.getSmsNumber() == null) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public String getCode() {
        return this.code;
    }

    public String getDescription() {
        return this.description;
    }

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getPeriod() {
        return this.period;
    }

    public String getPremiumPrice() {
        return this.premiumPrice;
    }

    public double getPrice() {
        return this.price;
    }

    public String getPriceDescription() {
        return this.priceDescription;
    }

    public long getPriceId() {
        return this.priceId;
    }

    public String getSmsNumber() {
        return this.smsNumber;
    }

    /**
     * Starts from 1000003 and, for each field in equals order, XORs in that field's hash and then
     * multiplies by 1000003, letting int overflow wrap. A null string adds 0. For example, id 0
     * gives (1000003 ^ 0) * 1000003 = -721379959 after wrapping, and the name hash is then XORed
     * into that.
     */
    public int hashCode() {
        int i;
        int i2 = 0;
        // Each long is folded into an int by XORing its high and low halves, as Long.hashCode
        // does. For example, id 4294967297 (2^32 + 1) folds to 1 ^ 1 = 0, the same as id 0.
        int hashCode = ((1000003 ^ ((int) (this.id ^ (this.id >>> 32)))) * 1000003) ^ (this.name == null ? 0 : this.name.hashCode());
        if (this.description == null) {
            i = 0;
        } else {
            i = this.description.hashCode();
        }
        // i first holds the description hash and from here on carries the running total.
        i = (((i ^ (hashCode * 1000003)) * 1000003) ^ (this.code == null ? 0 : this.code.hashCode())) * 1000003;
        long j = this.priceId;
        // Hashes the price through its raw bits, as Double.hashCode does, matching the bit
        // comparison in equals.
        long doubleToLongBits = Double.doubleToLongBits(this.price);
        i = (((((((int) ((i ^ ((int) (j ^ (j >>> 32)))) * 1000003)) ^ ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 1000003) ^ (this.period == null ? 0 : this.period.hashCode())) * 1000003) ^ (this.priceDescription == null ? 0 : this.priceDescription.hashCode())) * 1000003;
        if (this.premiumPrice == null) {
            hashCode = 0;
        } else {
            hashCode = this.premiumPrice.hashCode();
        }
        // The local hashCode is reused: it first held the premium price hash and now holds the
        // running total before smsNumber is XORed in last.
        hashCode = (i ^ hashCode) * 1000003;
        if (this.smsNumber != null) {
            i2 = this.smsNumber.hashCode();
        }
        return hashCode ^ i2;
    }

    /**
     * Returns a new Builder preloaded with all ten values. The fields here are final, so building
     * from that Builder makes a new Product and leaves this one unchanged.
     */
    public Product.Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Lists every field by name; null strings print as "null".
     */
    public String toString() {
        return "Product{id=" + this.id + ", name=" + this.name + ", description=" + this.description + ", code=" + this.code + ", priceId=" + this.priceId + ", price=" + this.price + ", period=" + this.period + ", priceDescription=" + this.priceDescription + ", premiumPrice=" + this.premiumPrice + ", smsNumber=" + this.smsNumber + "}";
    }

    /**
     * Writes each field as a tagged value, boxing the primitives. The order here is the order the
     * Parcel constructor reads in, so adding or moving a field means changing both. flags is not
     * used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(Long.valueOf(this.id));
        dest.writeValue(this.name);
        dest.writeValue(this.description);
        dest.writeValue(this.code);
        dest.writeValue(Long.valueOf(this.priceId));
        dest.writeValue(Double.valueOf(this.price));
        dest.writeValue(this.period);
        dest.writeValue(this.priceDescription);
        dest.writeValue(this.premiumPrice);
        dest.writeValue(this.smsNumber);
    }

    /**
     * Stores the values exactly as given, with no checks; any of the strings may be null.
     */
    private AutoParcelGson_Product(long id, String name, String description, String code, long priceId, double price, String period, String priceDescription, String premiumPrice, String smsNumber) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.code = code;
        this.priceId = priceId;
        this.price = price;
        this.period = period;
        this.priceDescription = priceDescription;
        this.premiumPrice = premiumPrice;
        this.smsNumber = smsNumber;
    }

    /**
     * Reads the ten values back in write order and unboxes them. If the Parcel was written in a
     * different order, a cast fails with ClassCastException.
     */
    private AutoParcelGson_Product(Parcel in) {
        this(((Long) in.readValue(CL)).longValue(), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), ((Long) in.readValue(CL)).longValue(), ((Double) in.readValue(CL)).doubleValue(), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL), (String) in.readValue(CL));
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Mutable staging object for a Product: each setter overwrites one field and returns this so
     * calls can be chained. A field that is never set reaches the product as 0, 0.0 or null.
     */
    static final class Builder extends Product.Builder {
        private String code;
        private String description;
        private long id;
        private String name;
        private String period;
        private String premiumPrice;
        private double price;
        private String priceDescription;
        private long priceId;
        private String smsNumber;
        private final BitSet set$ = new BitSet();

        Builder() {
        }

        /**
         * Copies a source Product through the setters, so every one of the ten values starts equal
         * to the source.
         */
        Builder(Product source) {
            id(source.getId());
            name(source.getName());
            description(source.getDescription());
            code(source.getCode());
            priceId(source.getPriceId());
            price(source.getPrice());
            period(source.getPeriod());
            priceDescription(source.getPriceDescription());
            premiumPrice(source.getPremiumPrice());
            smsNumber(source.getSmsNumber());
        }

        /**
         * Each call makes a new immutable product from the current values. The builder can be
         * reused, and later setter calls do not affect products already built.
         */
        @Override
        public Product build() {
            if (this.set$.cardinality() < 0) {
                StringBuilder missing = new StringBuilder();
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcelGson_Product(this.id, this.name, this.description, this.code, this.priceId, this.price, this.period, this.priceDescription, this.premiumPrice, this.smsNumber);
        }

        @Override
        public Product.Builder code(String code) {
            this.code = code;
            return this;
        }

        @Override
        public Product.Builder description(String description) {
            this.description = description;
            return this;
        }

        @Override
        public Product.Builder id(long id) {
            this.id = id;
            return this;
        }

        @Override
        public Product.Builder name(String name) {
            this.name = name;
            return this;
        }

        @Override
        public Product.Builder period(String period) {
            this.period = period;
            return this;
        }

        @Override
        public Product.Builder premiumPrice(String premiumPrice) {
            this.premiumPrice = premiumPrice;
            return this;
        }

        @Override
        public Product.Builder price(double price) {
            this.price = price;
            return this;
        }

        @Override
        public Product.Builder priceDescription(String priceDescription) {
            this.priceDescription = priceDescription;
            return this;
        }

        @Override
        public Product.Builder priceId(long priceId) {
            this.priceId = priceId;
            return this;
        }

        @Override
        public Product.Builder smsNumber(String smsNumber) {
            this.smsNumber = smsNumber;
            return this;
        }
    }
}
