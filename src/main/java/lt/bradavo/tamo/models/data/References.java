/*
 * Holds a single reference string for grades. Instances are immutable and built through the
 * builder.
 */
package lt.bradavo.tamo.models.data;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class References implements Parcelable {

    public static Builder builder() {
        return new AutoParcelGson_References.Builder();
    }

    public abstract String getGrades();

    public abstract static class Builder {

        public abstract Builder grades(String grades);

        public abstract References build();
    }

    abstract Builder toBuilder();

}
