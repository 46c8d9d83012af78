/*
 * Immutable value for one menu entry: an id, an auth flag, a menu URL, a title, an icon URL and
 * two colour strings. Instances come either from the nested Builder, which refuses to build until
 * id and doAuth have been set, or from a Parcel through CREATOR. writeToParcel and the Parcel
 * constructor must handle the seven values in the same order. Gson maps the two colour fields from
 * JSON keys that differ from their field names, and equals and hashCode cover all seven values.
 */
package lt.bradavo.tamo.models.other;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.BitSet;

final class AutoParcelGson_MenuItem extends MenuItem {

    /**
     * Android's Parcelable machinery looks up this static field to rebuild instances, and
     * createFromParcel hands the Parcel to the private constructor that reads the fields back.
     */
    public static final Parcelable.Creator<AutoParcelGson_MenuItem> CREATOR = new Parcelable.Creator<AutoParcelGson_MenuItem>() {
        @Override
        public AutoParcelGson_MenuItem createFromParcel(Parcel in) {
            return new AutoParcelGson_MenuItem(in);
        }

        @Override
        public AutoParcelGson_MenuItem[] newArray(int size) {
            return new AutoParcelGson_MenuItem[size];
        }
    };

    /**
     * Passed to every readValue call so the Parcel can resolve the classes of the values it reads
     * back.
     */
    private static final ClassLoader CL = AutoParcelGson_MenuItem.class.getClassLoader();
    private final String id;
    private final boolean doAuth;
    private final String menuUrl;
    private final String title;
    private final String iconUrl;
    /**
     * Gson reads and writes this field under the JSON key given here, spelled exactly as shown,
     * not under the field name.
     */
    @SerializedName("backroundColorhex")
    private final String backgroundColor;
    @SerializedName("textColorhex")
    private final String textColor;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        // Any MenuItem is accepted and the other side is read through its getters, so a different
        // MenuItem implementation with the same values compares equal.
        if (!(obj instanceof MenuItem)) return false;
        MenuItem that = (MenuItem) obj;
        // id is compared without a null guard because the constructor rejects a null id, while the
        // other string fields use null-safe comparisons.
        return this.id.equals(that.getId())
                && this.doAuth == that.getDoAuth()
                && (this.menuUrl == null ? that.getMenuUrl() == null : this.menuUrl.equals(that.getMenuUrl()))
                && (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()))
                && (this.iconUrl == null ? that.getIconUrl() == null : this.iconUrl.equals(that.getIconUrl()))
                && (this.backgroundColor == null ? that.getBackgroundColor() == null : this.backgroundColor.equals(that.getBackgroundColor()))
                && (this.textColor == null ? that.getTextColor() == null : this.textColor.equals(that.getTextColor()));
    }

    @Override
    public String getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public boolean getDoAuth() {
        return doAuth;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getMenuUrl() {
        return menuUrl;
    }

    @Override
    public String getTextColor() {
        return textColor;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Each field is folded in declaration order by multiplying by 1000003 and then XORing in
        // the field's hash, with 0 for null and 1231 or 1237 for the boolean. For an id of "a"
        // (hash 97) the first two steps give 1000003 ^ 97 = 999970.
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= doAuth ? 1231 : 1237;
        h *= 1000003;
        h ^= (menuUrl == null) ? 0 : menuUrl.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (iconUrl == null) ? 0 : iconUrl.hashCode();
        h *= 1000003;
        h ^= (backgroundColor == null) ? 0 : backgroundColor.hashCode();
        h *= 1000003;
        h ^= (textColor == null) ? 0 : textColor.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "MenuItem{"
                + "id=" + id
                + ", doAuth=" + doAuth
                + ", menuUrl=" + menuUrl
                + ", title=" + title
                + ", iconUrl=" + iconUrl
                + ", backgroundColor=" + backgroundColor
                + ", textColor=" + textColor
                + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the contract with the Parcel constructor, so adding or reordering a
        // field means changing both places. writeValue stores a type marker with each value, so
        // null strings survive the round trip.
        dest.writeValue(id);
        // The primitive is boxed to Boolean here, and the Parcel constructor casts it back to
        // Boolean before it is unboxed into the boolean parameter.
        dest.writeValue(doAuth);
        dest.writeValue(menuUrl);
        dest.writeValue(title);
        dest.writeValue(iconUrl);
        dest.writeValue(backgroundColor);
        dest.writeValue(textColor);
    }

    private AutoParcelGson_MenuItem(
            String id,
            boolean doAuth,
            String menuUrl,
            String title,
            String iconUrl,
            String backgroundColor,
            String textColor) {
        // id is the only value checked. This check is what lets equals and hashCode call methods
        // on id directly.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.doAuth = doAuth;
        this.menuUrl = menuUrl;
        this.title = title;
        this.iconUrl = iconUrl;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    private AutoParcelGson_MenuItem(Parcel in) {
        // Each readValue consumes the next value in the sequence written by writeToParcel, and the
        // casts depend on that sequence.
        this(
                (String) in.readValue(CL),
                (Boolean) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mutable counterpart used to assemble an instance. Only id and doAuth are tracked as
     * required, and the optional setters just store their value.
     */
    static final class Builder extends MenuItem.Builder {
        private String id;
        private boolean doAuth;
        private String menuUrl;
        private String title;
        private String iconUrl;
        private String backgroundColor;
        private String textColor;
        /**
         * Bit 0 records that id was set and bit 1 that doAuth was set.
         */
        private final BitSet set$ = new BitSet();

        Builder() {
        }

        @Override
        public MenuItem.Builder backgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        @Override
        public MenuItem build() {
            // Fewer than two set bits means a required property was never set, and the loop names
            // each missing one. For example, calling only id() leaves bit 1 clear and the
            // cardinality at 1, so the message is "Missing required properties: doAuth". id(null)
            // still sets bit 0, so that case instead fails in the constructor with "Null id".
            if (set$.cardinality() < 2) {
                String[] propertyNames = { "id", "doAuth" };
                StringBuilder missing = new StringBuilder();
                for (int i = 0; i < 2; i++) {
                    if (!set$.get(i)) {
                        missing.append(' ').append(propertyNames[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcelGson_MenuItem(
                id,
                doAuth,
                menuUrl,
                title,
                iconUrl,
                backgroundColor,
                textColor);
        }

        @Override
        public MenuItem.Builder doAuth(boolean doAuth) {
            this.doAuth = doAuth;
            // The bit is set even for false, because the primitive field's default of false cannot
            // show whether the setter was called.
            set$.set(1);
            return this;
        }

        @Override
        public MenuItem.Builder iconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        @Override
        public MenuItem.Builder id(String id) {
            this.id = id;
            set$.set(0);
            return this;
        }

        @Override
        public MenuItem.Builder menuUrl(String menuUrl) {
            this.menuUrl = menuUrl;
            return this;
        }

        @Override
        public MenuItem.Builder textColor(String textColor) {
            this.textColor = textColor;
            return this;
        }

        @Override
        public MenuItem.Builder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * Copying goes through the setters, so both required bits are set and build() can run
         * straight away.
         */
        Builder(MenuItem source) {
            id(source.getId());
            doAuth(source.getDoAuth());
            menuUrl(source.getMenuUrl());
            title(source.getTitle());
            iconUrl(source.getIconUrl());
            backgroundColor(source.getBackgroundColor());
            textColor(source.getTextColor());
        }
    }

}
