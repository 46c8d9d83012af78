/*
 * Immutable, parcelable menu section with an id, a title, colours given as strings, an icon URL
 * and its list of MenuItem entries. MoreItem.from(MenuGroup) reads the title, colours, icon and
 * items to build a group row or a divider row.
 */
package lt.bradavo.tamo.models.other;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import java.util.List;

@AutoParcelGson
public abstract class MenuGroup implements Parcelable {

    public abstract String getId();

    public abstract String getTitle();

    public abstract String getBackgroundColor();

    public abstract String getTextColor();

    public abstract String getIconUrl();

    /**
     * Entries of this section; MoreItem turns each one into a child row.
     */
    public abstract List<MenuItem> getItems();

    @AutoParcelGson.Builder
    public static abstract class Builder {

        public abstract Builder id(String val);

        public abstract Builder title(String val);

        public abstract Builder backgroundColor(String val);

        public abstract Builder textColor(String val);

        public abstract Builder iconUrl(String val);

        public abstract Builder items(List<MenuItem> val);

        public abstract MenuGroup build();

    }

    public static Builder builder() {
        return new AutoParcelGson_MenuGroup.Builder();
    }

}
