/*
 * Holds a Calculator's title, plain text and HTML in final fields and provides getters, string
 * form, field-by-field equality and hashing, and writing to and reading from a Parcel. Instances
 * come from the nested Builder or from CREATOR reading a Parcel. None of the three values is
 * required, so any of them may be null.
 */
package lt.bradavo.tamo.models.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;

final class AutoParcelGson_Calculator extends Calculator {

    private final String title;
    private final String plainText;
    private final String html;

    private AutoParcelGson_Calculator(
            String title,
            String plainText,
            String html) {
        this.title = title;
        this.plainText = plainText;
        this.html = html;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getPlainText() {
        return plainText;
    }

    @Override
    public String getHtml() {
        return html;
    }

    @Override
    public String toString() {
        return "Calculator{title=" + title + ", plainText=" + plainText + ", html=" + html + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each string with its type, so a null string is kept as null; the Parcel
        // constructor reads the three back in this same order.
        dest.writeValue(title);
        dest.writeValue(plainText);
        dest.writeValue(html);
    }

    public static final Parcelable.Creator<AutoParcelGson_Calculator> CREATOR
            = new Parcelable.Creator<AutoParcelGson_Calculator>() {
        @Override
        public AutoParcelGson_Calculator createFromParcel(Parcel in) {
            return new AutoParcelGson_Calculator(in);
        }

        @Override
        public AutoParcelGson_Calculator[] newArray(int size) {
            return new AutoParcelGson_Calculator[size];
        }
    };

    @SuppressWarnings({
            "unused",
            "IfMayBeConditional",
            "SimplifiableIfStatement",
            "TryWithIdenticalCatches",
            "ConstantConditions"
    })
    private AutoParcelGson_Calculator(Parcel in) {
        // Reads title, plainText and html in the order writeToParcel wrote them.
        this(
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL)
        );
    }

    // Parcel classloader to load pretty much anything
    private static final ClassLoader CL = AutoParcelGson_Calculator.class.getClassLoader();

    @Override
    public int describeContents() {
        return 0;
    }


    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any Calculator through its getters; two nulls count as equal.
        if (o instanceof Calculator) {
            Calculator that = (Calculator) o;
            return ((this.title == null ? (that.getTitle() == null) : this.title.equals(that.getTitle())))
                    && (this.plainText == null ? (that.getPlainText() == null) : this.plainText.equals(that.getPlainText()))
                    && (this.html == null ? (that.getHtml() == null) : this.html.equals(that.getHtml()));
        }
        return false;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public int hashCode() {
        // Mixes the fields in order: multiply by 1000003, XOR in each string's hash, with null
        // adding 0; with all three null, h is just 1 multiplied by 1000003 three times, wrapping
        // on int overflow.
        int h = 1;
        h *= 1000003;
        h ^= (title == null) ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= (plainText == null) ? 0 : this.plainText.hashCode();
        h *= 1000003;
        h ^= (html == null) ? 0 : this.html.hashCode();
        return h;
    }

    /**
     * Returns a builder holding this instance's three values, so a changed copy can be built
     * without touching this one.
     */
    @Override
    public Calculator.Builder toBuilder() {
        return new Builder(this);
    }

    static final class Builder extends Calculator.Builder {
        /**
         * No property is required, so no bit is ever set and the BitSet stays empty.
         */
        private final BitSet set$ = new BitSet();

        private String title;
        private String plainText;
        private String html;

        Builder() {
        }

        /**
         * Copies the three values from source through the setters.
         */
        Builder(Calculator source) {
            title(source.getTitle());
            plainText(source.getPlainText());
            html(source.getHtml());
        }

        @Override
        public Builder title(String val) {
            title = val;
            return this;
        }

        @Override
        public Builder plainText(String val) {
            plainText = val;
            return this;
        }

        @Override
        public Builder html(String val) {
            html = val;
            return this;
        }

        @Override
        public Calculator build() {
            // No value is required: a cardinality is never below zero, so build goes straight to
            // creating the instance, with any unset value left null.
            if (set$.cardinality() < 0) {
                String[] propertyNames = {  };
                StringBuilder missing = new StringBuilder();
                for (int i = 0; i < 0; i++) {
                    if (!set$.get(i)) {
                        missing.append(' ').append(propertyNames[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcelGson_Calculator(title, plainText, html);
        }
    }

}
