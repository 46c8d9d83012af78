/*
 * Generic, parcelable list entry that is either a value or a separator, with a selected flag and a
 * payload item of any type.
 */
package lt.bradavo.tamo.models.other;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class RatingItem<T> implements Parcelable {

    /**
     * These values are stored by type(); nothing here checks that a given type is one of them.
     */
    public static final int TYPE_VALUE = 0;
    public static final int TYPE_SEPARATOR = 1;

    public abstract int getType();

    public abstract boolean isSelected();

    public abstract T getItem();

    @AutoParcelGson.Builder
    public static abstract class Builder<T>  {
        public abstract Builder<T> type(int val);
        public abstract Builder<T> selected(boolean val);
        public abstract Builder<T> item(T val);
        public abstract RatingItem<T> build();
    }

    public static <T> Builder<T> builder() {
        return new AutoParcelGson_RatingItem.Builder<>();
    }

    public static <T> RatingItem<T> empty() {
        return RatingItem.<T>builder().build();
    }

    /**
     * Sets all three fields in one call, with T taken from the item passed in.
     */
    public static <T> RatingItem<T> create(int type, boolean selected, T item) {
        return RatingItem.<T>builder()
                .type(type)
                .selected(selected)
                .item(item)
                .build();
    }
}
