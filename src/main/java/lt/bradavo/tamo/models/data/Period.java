/*
 * Models an academic period with a numeric id, a title and a subtitle. A flag marks whether it is
 * the current period. Instances are immutable and built through the builder.
 */
package lt.bradavo.tamo.models.data;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class Period implements Parcelable {

    public static Builder builder() {
        return new AutoParcelGson_Period.Builder();
    }

    public abstract long getId();

    public abstract String getTitle();

    public abstract String getSubtitle();

    /**
     * Backed by current(boolean) on the builder, even though the getter is named isCurrent.
     */
    public abstract boolean isCurrent();

    public abstract static class Builder {

        public abstract Builder id(long id);

        public abstract Builder title(String title);

        public abstract Builder subtitle(String subtitle);

        public abstract Builder current(boolean current);

        public abstract Period build();
    }

    abstract Builder toBuilder();

}
