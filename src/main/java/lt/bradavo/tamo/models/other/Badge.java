/*
 * Parcelable holder of a single int value. create(value) is a shortcut that runs the builder with
 * that one value and returns the result.
 */
package lt.bradavo.tamo.models.other;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class Badge implements Parcelable {

    public abstract int getValue();

    public static Builder builder() {
        return new AutoParcelGson_Badge.Builder();
    }

    public static Badge create(int value) {
        return builder()
                .value(value)
                .build();
    }

    public abstract static class Builder {
        public abstract Builder value(int val);

        public abstract Badge build();
    }
}
