/*
 * Describes a grade calculator entry with a title, a plain-text form and an HTML form. isPresent
 * decides whether the entry has anything to show, based on the HTML alone.
 */
package lt.bradavo.tamo.models.data;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class Calculator implements Parcelable {

    public static Builder builder() {
        return new AutoParcelGson_Calculator.Builder();
    }

    public abstract String getTitle();

    public abstract String getPlainText();

    public abstract String getHtml();

    public abstract static class Builder {

        public abstract Builder title(String title);

        public abstract Builder plainText(String plainText);

        public abstract Builder html(String html);

        public abstract Calculator build();
    }

    abstract Builder toBuilder();

    /**
     * True only when the HTML is non-null and non-empty. Title and plain text are not checked, so
     * an entry that has text but an empty HTML string still counts as absent.
     */
    public boolean isPresent() {
        return getHtml() != null && !getHtml().isEmpty();
    }
}
