/*
 * Models a statistic shown as title, body and total Content items. Instances are immutable and
 * built through the builder.
 */
package lt.bradavo.tamo.models.data;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class Stat implements Parcelable {

    public static Builder builder() {
        return new AutoParcelGson_Stat.Builder();
    }

    public abstract Content getTitle();

    public abstract Content getBody();

    public abstract Content getTotal();

    public abstract static class Builder {

        public abstract Builder title(Content title);

        public abstract Builder body(Content body);

        public abstract Builder total(Content total);

        public abstract Stat build();
    }

    abstract Builder toBuilder();

}
