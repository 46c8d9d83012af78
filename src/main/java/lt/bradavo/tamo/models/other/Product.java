/*
 * Immutable, parcelable product holding price data and SMS purchase details. withExtra copies a
 * product through the generated toBuilder, replaces its description, SMS number, price description
 * and premium price, and keeps the other fields. getBareSmsCode then reads a code out of the
 * description.
 */
package lt.bradavo.tamo.models.other;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class Product implements Parcelable {

    public abstract long getId();

    public abstract String getName();

    public abstract long getPriceId();

    public abstract String getSmsNumber();

    public abstract double getPrice();

    public abstract String getPriceDescription();

    public abstract String getPremiumPrice();

    public abstract String getCode();

    public abstract String getDescription();

    public abstract String getPeriod();

    /**
     * Splits the description on single spaces and returns the second piece, so "SEND code" gives
     * "code". A null description, or one with no space, gives an empty string.
     */
    public String getBareSmsCode() {
        final String code = getDescription();
        if (code != null) {
            final String[] parts = code.split(" ");
            if (parts.length > 1)
                return parts[1];
        }
        return "";
    }

    /**
     * Returns a new Product and leaves this one as it is.
     */
    public Product withExtra(String description, String smsNumber, String priceDescription, String premiumPrice) {
        return toBuilder()
                .description(description)
                .smsNumber(smsNumber)
                .priceDescription(priceDescription)
                .premiumPrice(premiumPrice)
                .build();
    }

    @AutoParcelGson.Builder
    public static abstract class Builder {

        public abstract Builder id(long val);

        public abstract Builder name(String val);

        public abstract Builder priceId(long val);

        public abstract Builder smsNumber(String val);

        public abstract Builder price(double val);

        public abstract Builder priceDescription(String val);

        public abstract Builder premiumPrice(String val);

        public abstract Builder code(String val);

        public abstract Builder description(String val);

        public abstract Builder period(String val);

        public abstract Product build();

    }

    /**
     * Package-private; the generated code implements it and fills the builder with this instance's
     * values.
     */
    abstract Builder toBuilder();

    public static Builder builder() {
        return new AutoParcelGson_Product.Builder();
    }


}
