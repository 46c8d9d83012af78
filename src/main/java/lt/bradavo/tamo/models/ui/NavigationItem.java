/*
 * Abstract menu-entry model whose static factories and builder return the
 * AutoParcelGson_NavigationItem implementation. Each create overload sets id, which the builder
 * requires, and they differ only in which optional fields they pass; fields not passed stay 0 or
 * null. The int constants name values, and CONTENT_DEFAULT and CONTENT_CALENDAR share 20, so code
 * that matches on the value cannot tell the two apart.
 */
package lt.bradavo.tamo.models.ui;

import android.os.Parcelable;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import auto.parcelgson.AutoParcelGson;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Comparator;

@AutoParcelGson
public abstract class NavigationItem implements Parcelable {
    public static final int NAVIGATION_ITEM_PRIMARY = 1;
    public static final int NAVIGATION_ITEM_SECONDARY = 2;
    public static final int CONTENT_DEFAULT = 20;
    public static final int CONTENT_LOGOUT = 99;
    public static final int CONTENT_CLASS_WORK = 6;
    public static final int CONTENT_ASSESSMENTS = 12;
    public static final int CONTENT_HOME_WORK = 5;
    public static final int CONTENT_LESSON = 7;
    public static final int CONTENT_RATINGS = 13;
    public static final int CONTENT_NOTIFICATIONS = 1;
    public static final int CONTENT_EMPTY = 0;
    public static final int CONTENT_PERIOD_ASSESSMENTS = 9;
    public static final int CONTENT_CALENDAR = 20;
    public static final int CONTENT_EVENTS = 10;
    public static final int CONTENT_MORE = 2;
    public static final int CONTENT_DETAIL = 15;
    public static final int CONTENT_SUBSCRIPTION = 19;
    public static final int CONTENT_MESSAGE_READ = 102;
    public static final int CONTENT_MESSAGE_COMPOSE = 101;
    public static final int CONTENT_MESSAGE_BOX = 8;
    public static final int CONTENT_SUBSCRIPTION_INFO = 18;
    public static final int CONTENT_SCHEDULE = 3;
    public static final int CONTENT_DEBUG = 16;
    public static final int CONTENT_TERMS = 17;
    public static final int CONTENT_DIARY = 14;
    public static final int CONTENT_SETTINGS = 11;
    public static final int CONTENT_PUSH_NOTIFICATION_SETTINGS = 21;
    public static final int CONTENT_AWARDS = 4;
    /**
     * Returns 0 for equal ids and -1 otherwise, whatever the argument order, so it tells matching
     * ids from differing ones but gives no ordering by id value.
     */
    public static Comparator<NavigationItem> COMPARATOR_OBJECT = (menuItem, menuItem2) -> menuItem.getId() != menuItem2.getId()
            ? -1 : 0;

    /**
     * Builds an item with only id set: title is null and icon, color and type are 0.
     */
    public static NavigationItem create(int id) {
        return NavigationItem.builder()
                .id(id).build();
    }

    /**
     * Leaves color at 0 because color() is not called.
     */
    public static NavigationItem create(int id,
            @androidx.annotation.Nullable String title,
            @DrawableRes int icon,
            @NavigationItemType int type) {
        return NavigationItem.builder()
                .id(id)
                .title(title).icon(icon).type(type).build();
    }

    public static NavigationItem create(int id,
            @androidx.annotation.Nullable String title,
            @DrawableRes int icon, @ColorRes int color,
            @NavigationItemType int type) {
        return NavigationItem.builder()
                .id(id)
                .title(title).icon(icon).color(color).type(type).build();
    }

    public static Builder builder() {
        return new AutoParcelGson_NavigationItem.Builder();
    }

    public abstract int getId();

    @androidx.annotation.Nullable
    public abstract String getTitle();

    @DrawableRes
    public abstract int getIcon();

    @ColorRes
    public abstract int getColor();

    @NavigationItemType
    public abstract int getType();

    /**
     * Source retention drops these annotations at compile time, so they put no runtime check on
     * the ints they label.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NavigationItemType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface NavigationContent {
    }

    public static abstract class Builder {

        public abstract Builder id(int id);

        public abstract Builder title(@androidx.annotation.Nullable String title);

        public abstract Builder icon(@DrawableRes int icon);

        public abstract Builder color(@ColorRes int color);

        public abstract Builder type(@NavigationItemType int type);

        public abstract NavigationItem build();
    }
}
