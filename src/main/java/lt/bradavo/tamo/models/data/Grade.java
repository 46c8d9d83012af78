/*
 * Models a single grade entry: a key that identifies it, plus icon, title and body Content for
 * display. GradeGroup and PeriodSummary hold lists of these. Instances are immutable and built
 * through the builder.
 */
package lt.bradavo.tamo.models.data;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class Grade implements Parcelable {

    public static Builder builder() {
        return new AutoParcelGson_Grade.Builder();
    }

    public abstract String getKey();

    public abstract Content getIcon();

    public abstract Content getTitle();

    public abstract Content getBody();

    public abstract static class Builder {

        public abstract Builder key(String key);

        public abstract Builder icon(Content icon);

        public abstract Builder title(Content title);

        public abstract Builder body(Content body);

        public abstract Grade build();

    }

    abstract Builder toBuilder();

}
