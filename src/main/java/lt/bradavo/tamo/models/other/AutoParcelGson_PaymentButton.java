/*
 * Immutable value describing a payment button: display text, an SMS code, an SMS number, a colour
 * and a code. None of the five strings is checked in the constructor, so any of them may be null,
 * and equals, hashCode and toString all handle null. Gson maps the two SMS fields from lowercase
 * JSON keys. The Builder fills the fields through chained setters, and the Parcel round trip
 * writes and reads the five values in a fixed order.
 */
package lt.bradavo.tamo.models.other;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.BitSet;

final class AutoParcelGson_PaymentButton extends PaymentButton {

    public static final Parcelable.Creator<AutoParcelGson_PaymentButton> CREATOR = new Parcelable.Creator<AutoParcelGson_PaymentButton>() {
        @Override
        public AutoParcelGson_PaymentButton createFromParcel(Parcel in) {
            return new AutoParcelGson_PaymentButton(in);
        }

        @Override
        public AutoParcelGson_PaymentButton[] newArray(int size) {
            return new AutoParcelGson_PaymentButton[size];
        }
    };

    private static final ClassLoader CL = AutoParcelGson_PaymentButton.class.getClassLoader();
    private final String text;
    /**
     * Gson uses the lowercase JSON keys "smscode" and "smsnumber" for these fields, not their
     * camel-case field names.
     */
    @SerializedName("smscode")
    private final String smsCode;
    @SerializedName("smsnumber")
    private final String smsNumber;
    private final String color;
    private final String code;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof PaymentButton)) return false;
        PaymentButton that = (PaymentButton) obj;
        // Every field is nullable, so each one is compared null-safely, and two buttons whose
        // fields are all null are equal.
        return (this.text == null ? that.getText() == null : this.text.equals(that.getText()))
                && (this.smsCode == null ? that.getSmsCode() == null : this.smsCode.equals(that.getSmsCode()))
                && (this.smsNumber == null ? that.getSmsNumber() == null : this.smsNumber.equals(that.getSmsNumber()))
                && (this.color == null ? that.getColor() == null : this.color.equals(that.getColor()))
                && (this.code == null ? that.getCode() == null : this.code.equals(that.getCode()));
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getColor() {
        return color;
    }

    @Override
    public String getSmsCode() {
        return smsCode;
    }

    @Override
    public String getSmsNumber() {
        return smsNumber;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public int hashCode() {
        // Null fields add 0 to the XOR, so a button with all five fields null hashes to 1000003
        // multiplied by itself five times, with ordinary int overflow.
        int h = 1;
        h *= 1000003;
        h ^= (text == null) ? 0 : text.hashCode();
        h *= 1000003;
        h ^= (smsCode == null) ? 0 : smsCode.hashCode();
        h *= 1000003;
        h ^= (smsNumber == null) ? 0 : smsNumber.hashCode();
        h *= 1000003;
        h ^= (color == null) ? 0 : color.hashCode();
        h *= 1000003;
        h ^= (code == null) ? 0 : code.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "PaymentButton{"
                + "text=" + text
                + ", smsCode=" + smsCode
                + ", smsNumber=" + smsNumber
                + ", color=" + color
                + ", code=" + code
                + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes must match the order of the reads in the Parcel constructor.
        dest.writeValue(text);
        dest.writeValue(smsCode);
        dest.writeValue(smsNumber);
        dest.writeValue(color);
        dest.writeValue(code);
    }

    private AutoParcelGson_PaymentButton(
            String text,
            String smsCode,
            String smsNumber,
            String color,
            String code) {
        // No argument is validated, so a button built with nothing set holds five nulls.
        this.text = text;
        this.smsCode = smsCode;
        this.smsNumber = smsNumber;
        this.color = color;
        this.code = code;
    }

    private AutoParcelGson_PaymentButton(Parcel in) {
        this(
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builder whose setters only store a value and return this for chaining, and none of them mark
     * a bit in set$.
     */
    static final class Builder extends PaymentButton.Builder {
        private String text;
        private String smsCode;
        private String smsNumber;
        private String color;
        private String code;
        private final BitSet set$ = new BitSet();

        Builder() {
        }

        @Override
        public PaymentButton build() {
            if (set$.cardinality() < 0) {
                StringBuilder missing = new StringBuilder();
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcelGson_PaymentButton(
                text,
                smsCode,
                smsNumber,
                color,
                code);
        }

        @Override
        public PaymentButton.Builder code(String code) {
            this.code = code;
            return this;
        }

        @Override
        public PaymentButton.Builder color(String color) {
            this.color = color;
            return this;
        }

        @Override
        public PaymentButton.Builder smsCode(String smsCode) {
            this.smsCode = smsCode;
            return this;
        }

        @Override
        public PaymentButton.Builder smsNumber(String smsNumber) {
            this.smsNumber = smsNumber;
            return this;
        }

        @Override
        public PaymentButton.Builder text(String text) {
            this.text = text;
            return this;
        }

        /**
         * The source's values are copied into a new builder through the setters, so it can be
         * changed and rebuilt without touching the source.
         */
        Builder(PaymentButton source) {
            text(source.getText());
            smsCode(source.getSmsCode());
            smsNumber(source.getSmsNumber());
            color(source.getColor());
            code(source.getCode());
        }
    }

}
