/*
 * Groups Grade entries under a shared key. Instances are immutable and built through the builder.
 */
package lt.bradavo.tamo.models.data;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import java.util.List;

@AutoParcelGson
public abstract class GradeGroup implements Parcelable {

    public static Builder builder() {
        return new AutoParcelGson_GradeGroup.Builder();
    }

    public abstract String getKey();

    public abstract List<Grade> getItems();

    public abstract static class Builder {

        public abstract Builder key(String key);

        public abstract Builder items(List<Grade> items);

        public abstract GradeGroup build();

    }

    abstract Builder toBuilder();

}
