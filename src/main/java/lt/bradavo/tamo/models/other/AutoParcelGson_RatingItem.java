/*
 * Immutable generic value made of an int type, a selected flag and an item of any type T. It can
 * be passed as a Parcel and is built through its nested Builder. Parcel writing and reading use
 * the order type, selected, item, and equals and hashCode use the same three values.
 */
package lt.bradavo.tamo.models.other;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;

final class AutoParcelGson_RatingItem<T> extends RatingItem<T> {
    /**
     * Uses the raw type because T cannot be known when rebuilding from a Parcel, so the item comes
     * back through an unchecked cast.
     */
    public static final Parcelable.Creator<AutoParcelGson_RatingItem> CREATOR = new Parcelable.Creator<AutoParcelGson_RatingItem>() {
        public AutoParcelGson_RatingItem createFromParcel(Parcel parcel) {
            return new AutoParcelGson_RatingItem(parcel);
        }

        public AutoParcelGson_RatingItem[] newArray(int size) {
            return new AutoParcelGson_RatingItem[size];
        }
    };
    private static final ClassLoader CL = AutoParcelGson_RatingItem.class.getClassLoader();
    private final T item;
    private final boolean selected;
    private final int type;

    /**
     * Accepts any RatingItem. It compares type and selected first, then the item with equals; a
     * null item matches only null.
     */
    public boolean equals(Object obj) {
        boolean equals;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RatingItem)) {
            return false;
        }
        RatingItem<?> that = (RatingItem) obj;
        if (this.type != that.getType() || this.selected != that.isSelected()) {
            return false;
        }
        if (this.item != null) {
            equals = this.item.equals(that.getItem());
        } else {
            equals = that.getItem() == null;
        }
        if (equals) {
            return true;
        }
        return false;
    }

    public T getItem() {
        return this.item;
    }

    public int getType() {
        return this.type;
    }

    public int hashCode() {
        int i = 0;
        // The flag adds 1231 or 1237 as Boolean.hashCode does, the type is mixed with 1000003
        // steps, and the item hash (0 for null) is XORed in last.
        int hashCode = ((this.selected ? 1231 : 1237) ^ ((this.type ^ 1000003) * 1000003)) * 1000003;
        if (this.item != null) {
            i = this.item.hashCode();
        }
        return hashCode ^ i;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public String toString() {
        return "RatingItem{type=" + this.type + ", selected=" + this.selected + ", item=" + this.item + "}";
    }

    /**
     * The item goes through writeValue, so T must be a kind Parcel can write, such as a String, a
     * boxed primitive, a Parcelable or a Serializable; otherwise writeValue throws a
     * RuntimeException.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(Integer.valueOf(this.type));
        dest.writeValue(Boolean.valueOf(this.selected));
        dest.writeValue(this.item);
    }

    private AutoParcelGson_RatingItem(int type, boolean selected, T item) {
        this.type = type;
        this.selected = selected;
        this.item = item;
    }

    private AutoParcelGson_RatingItem(Parcel in) {
        // The item is cast to T without a check, so a type mismatch shows up only later, as a
        // ClassCastException where the item is used.
        this(((Integer) in.readValue(CL)).intValue(), ((Boolean) in.readValue(CL)).booleanValue(), (T) in.readValue(CL));
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Mutable staging object; each setter returns this for chaining, and unset values reach the
     * item as 0, false or null.
     */
    static final class Builder<T> extends RatingItem.Builder<T> {
        private T item;
        private boolean selected;
        private int type;
        private final BitSet set$ = new BitSet();

        Builder() {
        }

        Builder(RatingItem<T> source) {
            type(source.getType());
            selected(source.isSelected());
            item(source.getItem());
        }

        @Override
        public RatingItem<T> build() {
            if (this.set$.cardinality() < 0) {
                StringBuilder missing = new StringBuilder();
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcelGson_RatingItem<>(this.type, this.selected, this.item);
        }

        @Override
        public RatingItem.Builder<T> item(T item) {
            this.item = item;
            return this;
        }

        @Override
        public RatingItem.Builder<T> selected(boolean selected) {
            this.selected = selected;
            return this;
        }

        @Override
        public RatingItem.Builder<T> type(int type) {
            this.type = type;
            return this;
        }
    }
}
