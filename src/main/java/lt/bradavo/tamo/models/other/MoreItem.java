/*
 * Generic, parcelable row in a tree for a "more" screen. Each row carries a type string, an
 * optional title, a payload item and optional children. The from overloads wrap a NavigationItem,
 * a MenuItem or a MenuGroup, and container wraps a list of rows. The colour and icon getters
 * switch on the type and cast the payload back to read its fields. The type must therefore match
 * the payload class, because getBackgroundColor, getTextColor and getIcon cast without checking.
 */
package lt.bradavo.tamo.models.other;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import java.util.Comparator;
import java.util.List;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.helpers.ColorUtils;
import lt.bradavo.tamo.helpers.StringUtils;
import lt.bradavo.tamo.helpers.stream.ListStream;
import lt.bradavo.tamo.models.ui.NavigationItem;

@AutoParcelGson
public abstract class MoreItem<T> implements Parcelable {

    /**
     * Type strings stored in each row; the getters pick a branch by matching against these in a
     * switch.
     */
    public static final String TYPE_CONTAINER = "type.container";
    public static final String TYPE_GROUP = "type.group";
    public static final String TYPE_ITEM_NAVIGATION = "type.item.navigation";
    public static final String TYPE_ITEM_LINK_MENU = "type.item.link.menu";
    public static final String TYPE_DIVIDER = "type.divider";

    public abstract String getType();

    public abstract T getItem();

    public abstract String getTitle();

    public abstract List<MoreItem<T>> getChildren();

    @AutoParcelGson.Builder
    public static abstract class Builder<T> {

        public abstract Builder<T> type(String val);

        public abstract Builder<T> title(String val);

        public abstract Builder<T> item(T val);

        public abstract Builder<T> children(List<MoreItem<T>> val);

        /**
         * build declares its own type parameter, so its result type comes from the call site, not
         * from the builder's T.
         */
        public abstract <T> MoreItem<T> build();

    }

    public static <T> Builder<T> builder() {
        return new AutoParcelGson_MoreItem.Builder<>();
    }

    @SuppressWarnings("unchecked")
    public static <T> MoreItem<T> container(List<MoreItem<Object>> children) {
        // A raw builder is chained and the result is cast to the caller's T; the children keep the
        // element type MoreItem<Object>.
        return (MoreItem<T>) MoreItem.builder()
                .type(TYPE_CONTAINER)
                .children(children)
                .build();
    }

    @SuppressWarnings("unchecked")
    public static <T> MoreItem<T> from(NavigationItem val) {
        return MoreItem.builder()
                .type(TYPE_ITEM_NAVIGATION)
                .title(val.getTitle())
                .item(val)
                .build();
    }

    @SuppressWarnings("unchecked")
    public static <T> MoreItem<T> from(MenuItem val) {
        return MoreItem.builder()
                .type(TYPE_ITEM_LINK_MENU)
                .title(val.getTitle())
                .item(val)
                .build();
    }

    @SuppressWarnings("unchecked")
    public static <T> MoreItem<T> from(MenuGroup val) {
        // A group with a null or empty title becomes a divider row, and any other group becomes a
        // group row. In both cases each of its MenuItems becomes a link child row.
        return MoreItem.builder()
                .type(StringUtils.isNullOrEmpty(val.getTitle()) ? TYPE_DIVIDER : TYPE_GROUP)
                .title(val.getTitle())
                .item(val)
                .children(ListStream.of(val.getItems()).map(MoreItem::from).toList())
                .build();
    }

    /**
     * Null or empty strings give 0 without calling Color.parseColor, which throws
     * IllegalArgumentException on text it can't parse.
     */
    private int parseStringColor(String color) {
        return StringUtils.isNullOrEmpty(color) ? 0 : Color.parseColor(color);
    }

    public int getBackgroundColor(Context context) {
        // Divider and group rows use the group's background colour, link rows use the item's own,
        // and navigation rows use a fixed white resource. A container row gives 0.
        switch (getType()) {
            case TYPE_DIVIDER:
            case TYPE_GROUP:
                final MenuGroup group = (MenuGroup)getItem();
                return parseStringColor(group.getBackgroundColor());
            case TYPE_ITEM_LINK_MENU:
                final MenuItem menuItem = (MenuItem)getItem();
                return parseStringColor(menuItem.getBackgroundColor());
            case TYPE_ITEM_NAVIGATION: return ColorUtils.getColor(context, R.color.white);
            default: return 0;
        }
    }

    public int getTextColor(Context context) {
        // Unlike the background colour, a divider row here falls to the default branch and gives
        // 0.
        switch (getType()) {
            case TYPE_GROUP:
                final MenuGroup group = (MenuGroup)getItem();
                return parseStringColor(group.getTextColor());
            case TYPE_ITEM_LINK_MENU:
                final MenuItem menuItem = (MenuItem)getItem();
                return parseStringColor(menuItem.getTextColor());
            case TYPE_ITEM_NAVIGATION: return ColorUtils.getColor(context, R.color.dark_blue);
            default: return 0;
        }
    }

    public int getIconColor(Context context) {
        switch (getType()) {
            case TYPE_ITEM_NAVIGATION: return ColorUtils.getColor(context, R.color.dark_blue);
            default: return 0;
        }
    }

    /**
     * Group and link rows return an icon URL string, but navigation rows return whatever
     * NavigationItem.getIcon gives, hence the Object return type. Dividers and containers give
     * null.
     */
    public Object getIcon() {
        switch (getType()) {
            case TYPE_GROUP:
                final MenuGroup group = (MenuGroup)getItem();
                return group.getIconUrl();
            case TYPE_ITEM_LINK_MENU:
                final MenuItem menuItem = (MenuItem)getItem();
                return menuItem.getIconUrl();
            case TYPE_ITEM_NAVIGATION:
                final NavigationItem navigationItem = (NavigationItem)getItem();
                return navigationItem.getIcon();
            default: return null;
        }
    }

    public boolean isContainer() {
        return TYPE_CONTAINER.equals(getType());
    }

    /**
     * Same equality-only comparison as MenuItem's: 0 for equal rows and -1 for any other pair.
     */
    public static Comparator<MoreItem> COMPARATOR_OBJECT = (oldItem, newItem) -> oldItem.equals(newItem) ? 0 : -1;
}
