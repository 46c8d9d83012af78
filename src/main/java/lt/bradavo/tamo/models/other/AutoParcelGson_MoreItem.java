/*
 * Immutable generic tree node holding a type string, an optional title, a payload of type T and a
 * list of child nodes of the same kind. The Builder requires only type, and the constructor
 * rejects a null type. Parcel writing and reading handle the four values in one fixed order.
 * Because equals and hashCode include the children list, comparing or hashing a node visits its
 * whole subtree through the list's own equals and hashCode.
 */
package lt.bradavo.tamo.models.other;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;
import java.util.List;

final class AutoParcelGson_MoreItem<T> extends MoreItem<T> {

    /**
     * The raw type is used because a static field cannot refer to the class's type parameter T.
     */
    public static final Parcelable.Creator<AutoParcelGson_MoreItem> CREATOR = new Parcelable.Creator<AutoParcelGson_MoreItem>() {
        @Override
        public AutoParcelGson_MoreItem createFromParcel(Parcel in) {
            return new AutoParcelGson_MoreItem(in);
        }

        @Override
        public AutoParcelGson_MoreItem[] newArray(int size) {
            return new AutoParcelGson_MoreItem[size];
        }
    };

    private static final ClassLoader CL = AutoParcelGson_MoreItem.class.getClassLoader();
    private final String type;
    private final String title;
    private final T item;
    private final List<MoreItem<T>> children;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        // The cast is unchecked, so the other node's T is not verified, and item is compared only
        // through its own equals.
        if (!(obj instanceof MoreItem)) return false;
        MoreItem<T> that = (MoreItem<T>) obj;
        // type is compared without a null guard because the constructor guarantees it is non-null.
        return this.type.equals(that.getType())
                && (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()))
                && (this.item == null ? that.getItem() == null : this.item.equals(that.getItem()))
                && (this.children == null ? that.getChildren() == null : this.children.equals(that.getChildren()));
    }

    @Override
    public List<MoreItem<T>> getChildren() {
        return children;
    }

    @Override
    public T getItem() {
        return item;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // This uses the same multiply-by-1000003-then-XOR fold as the other value classes. Hashing
        // children hashes every child in turn, so the cost grows with the size of the subtree.
        int h = 1;
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (item == null) ? 0 : item.hashCode();
        h *= 1000003;
        h ^= (children == null) ? 0 : children.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "MoreItem{"
                + "type=" + type
                + ", title=" + title
                + ", item=" + item
                + ", children=" + children
                + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // item and children go through writeValue, so they must hold values the Parcel knows how
        // to write, or writeValue throws.
        dest.writeValue(type);
        dest.writeValue(title);
        dest.writeValue(item);
        dest.writeValue(children);
    }

    private AutoParcelGson_MoreItem(
            String type,
            String title,
            T item,
            List<MoreItem<T>> children) {
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.title = title;
        this.item = item;
        this.children = children;
    }

    private AutoParcelGson_MoreItem(Parcel in) {
        // The values are read back in the order writeToParcel wrote them. The casts to T and to
        // the list type are unchecked and rely on that order.
        this(
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (T) in.readValue(CL),
                (List<MoreItem<T>>) in.readValue(CL));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builder whose one required property is type, tracked as bit 0 of set$.
     */
    static final class Builder<T> extends MoreItem.Builder<T> {
        private String type;
        private String title;
        private T item;
        private List<MoreItem<T>> children;
        private final BitSet set$ = new BitSet();

        Builder() {
        }

        @Override
        public MoreItem<T> build() {
            // If type() was never called, no bit is set and the message is "Missing required
            // properties: type".
            if (set$.cardinality() < 1) {
                String[] propertyNames = { "type" };
                StringBuilder missing = new StringBuilder();
                for (int i = 0; i < 1; i++) {
                    if (!set$.get(i)) {
                        missing.append(' ').append(propertyNames[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcelGson_MoreItem(
                type,
                title,
                item,
                children);
        }

        @Override
        public MoreItem.Builder<T> children(List<MoreItem<T>> children) {
            this.children = children;
            return this;
        }

        @Override
        public MoreItem.Builder<T> item(T item) {
            this.item = item;
            return this;
        }

        @Override
        public MoreItem.Builder<T> title(String title) {
            this.title = title;
            return this;
        }

        @Override
        public MoreItem.Builder<T> type(String type) {
            this.type = type;
            set$.set(0);
            return this;
        }

        /**
         * The children list reference from the source is stored as is, not copied, so the builder
         * and the source share the same list object.
         */
        Builder(MoreItem<T> source) {
            type(source.getType());
            title(source.getTitle());
            item(source.getItem());
            children(source.getChildren());
        }
    }

}
