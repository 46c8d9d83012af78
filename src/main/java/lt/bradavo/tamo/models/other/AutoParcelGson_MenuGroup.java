/*
 * Immutable menu group with a required string id and optional fields: a title, an icon URL,
 * background and text colour strings, and a list of MenuItem entries. Gson maps three of the
 * fields to differently named JSON keys through SerializedName. The nested Builder enforces only
 * id. Parcel support writes and reads the six fields in one fixed order.
 */
package lt.bradavo.tamo.models.other;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.BitSet;
import java.util.List;

final class AutoParcelGson_MenuGroup extends MenuGroup {
    private final String id;
    private final String title;
    private final String iconUrl;
    /**
     * Gson reads and writes this field under the annotation's key instead of the field name.
     * Renaming the Java field leaves the JSON mapping unchanged, while changing the key changes
     * which JSON property fills it.
     */
    @SerializedName("backroundColorhex")
    private final String backgroundColor;
    @SerializedName("textColorhex")
    private final String textColor;
    /**
     * The constructor stores the list as given, so later changes to that list by the caller show
     * through getItems, equals and hashCode.
     */
    @SerializedName("groupItems")
    private final List<MenuItem> items;

    /**
     * id is compared without a null check because the constructor rejects null, and the five other
     * fields use a null-aware test; item lists compare element by element through List.equals.
     */
    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MenuGroup) {
            MenuGroup that = (MenuGroup) o;
            return (this.id.equals(that.getId()))
                 && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
                 && ((this.iconUrl == null) ? (that.getIconUrl() == null) : this.iconUrl.equals(that.getIconUrl()))
                 && ((this.backgroundColor == null) ? (that.getBackgroundColor() == null) : this.backgroundColor.equals(that.getBackgroundColor()))
                 && ((this.textColor == null) ? (that.getTextColor() == null) : this.textColor.equals(that.getTextColor()))
                 && ((this.items == null) ? (that.getItems() == null) : this.items.equals(that.getItems()));
        }
        return false;
    }

    @Override
    public String getBackgroundColor() {
        return backgroundColor;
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
    public List<MenuItem> getItems() {
        return items;
    }

    @Override
    public String getTextColor() {
        return textColor;
    }

    @Override
    public String getTitle() {
        return title;
    }


    /**
     * Uses the same multiply-by-1000003-then-XOR scheme over the same fields as equals, in
     * declaration order, with 0 for null fields; id needs no null guard.
     */
    @Override public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= (iconUrl == null) ? 0 : this.iconUrl.hashCode();
        h *= 1000003;
        h ^= (backgroundColor == null) ? 0 : this.backgroundColor.hashCode();
        h *= 1000003;
        h ^= (textColor == null) ? 0 : this.textColor.hashCode();
        h *= 1000003;
        h ^= (items == null) ? 0 : this.items.hashCode();
        return h;
    }

    @Override public String toString() {
        return "MenuGroup{"
            + "id=" + id + ", "
            + "title=" + title + ", "
            + "iconUrl=" + iconUrl + ", "
            + "backgroundColor=" + backgroundColor + ", "
            + "textColor=" + textColor + ", "
            + "items=" + items
            + "}";
    }
    
    
    /**
     * The list goes through Parcel.writeValue like the strings and is read back sixth, so the
     * order of these six calls must match the Parcel constructor.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(title);
        dest.writeValue(iconUrl);
        dest.writeValue(backgroundColor);
        dest.writeValue(textColor);
        dest.writeValue(items);
    }

    @Override public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoParcelGson_MenuGroup> CREATOR
            = new Parcelable.Creator<AutoParcelGson_MenuGroup>() {
        @Override public AutoParcelGson_MenuGroup createFromParcel(Parcel in) {
            return new AutoParcelGson_MenuGroup(in);
        }

        @Override public AutoParcelGson_MenuGroup[] newArray(int size) {
            return new AutoParcelGson_MenuGroup[size];
        }
    };

    /**
     * Only id is checked; calling Builder.id(null) passes the bit test in build and then fails
     * here with NullPointerException "Null id".
     */
    private AutoParcelGson_MenuGroup(
            String id,
            String title,
            String iconUrl,
            String backgroundColor,
            String textColor,
            List<MenuItem> items) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.title = title;
        this.iconUrl = iconUrl;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.items = items;
    }

    /**
     * Reads the six values in write order. The list cast is unchecked, so the element types are
     * not verified here.
     */
    private AutoParcelGson_MenuGroup(Parcel in) {
        this((String) in.readValue(classLoader),
            (String) in.readValue(classLoader),
            (String) in.readValue(classLoader),
            (String) in.readValue(classLoader),
            (String) in.readValue(classLoader),
            (List<MenuItem>) in.readValue(classLoader));
    }

    private static final ClassLoader classLoader = AutoParcelGson_MenuGroup.class.getClassLoader();
    
    static final class Builder extends MenuGroup.Builder {
        private String id;
        private String title;
        private String iconUrl;
        private String backgroundColor;
        private String textColor;
        private List<MenuItem> items;
        // Bit 0 marks the required id property as set
        private final BitSet set$ = new BitSet();
        Builder() {
        }
        /**
         * Copying through the setters marks bit 0 for id; the other five fields are copied as they
         * are, nulls included.
         */
        Builder(MenuGroup group) {
            id(group.getId());
            title(group.getTitle());
            iconUrl(group.getIconUrl());
            backgroundColor(group.getBackgroundColor());
            textColor(group.getTextColor());
            items(group.getItems());
        }
        @Override
        public MenuGroup.Builder id(String id) {
            this.id = id;
            set$.set(0);
            return this;
        }
        @Override
        public MenuGroup.Builder title(String title) {
            this.title = title;
            return this;
        }
        @Override
        public MenuGroup.Builder iconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }
        @Override
        public MenuGroup.Builder backgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }
        @Override
        public MenuGroup.Builder textColor(String textColor) {
            this.textColor = textColor;
            return this;
        }
        @Override
        public MenuGroup.Builder items(List<MenuItem> items) {
            this.items = items;
            return this;
        }
        /**
         * With bit 0 clear, slot 0 gets "id" and the join yields "Missing required properties:
         * id"; the other five fields may be left null.
         */
        @Override
        public MenuGroup build() {
            if (set$.cardinality() < 1) {
                String[] fields = new String[1];
                if (!set$.get(0)) {
                    fields[0] = "id";
                }
                StringBuilder builder = new StringBuilder();
                for (String field : fields) {
                    if (field != null) {
                        builder.append(' ').append(field);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            return new AutoParcelGson_MenuGroup(
                    this.id,
                    this.title,
                    this.iconUrl,
                    this.backgroundColor,
                    this.textColor,
                    this.items);
        }
    }
}
