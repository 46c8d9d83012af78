package lt.bradavo.tamo.ui.content;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.models.ui.NavigationItem;

/**
 * The navigation items of the main screen: primary items are the bottom tabs, secondary items are
 * listed on the "More" page.
 */
public final class NavigationItems {

    private NavigationItems() {
    }

    /**
     * title and icon are resource ids; the title string is resolved now, from the context's
     * resources.
     */
    private static NavigationItem item(Context context, int id, int title, int icon, int type) {
        return NavigationItem.create(id, context.getString(title), icon, type);
    }

    /**
     * Every page of the main screen: calendar (the default page), notifications, homework and
     * messages as tabs, under "More" the pages that its handler opens (settings and the
     * subscription have their own routes).
     */
    public static List<NavigationItem> create(Context context) {
        // Within each type, the order added here is the order of the tabs and of the More list.
        List<NavigationItem> items = new ArrayList<>();

        items.add(item(context, NavigationItem.CONTENT_CALENDAR, R.string.calendar_title, R.drawable.ic_tab_agenda, NavigationItem.NAVIGATION_ITEM_PRIMARY));
        items.add(item(context, NavigationItem.CONTENT_NOTIFICATIONS, R.string.notifications_title, R.drawable.ic_tab_notifications, NavigationItem.NAVIGATION_ITEM_PRIMARY));
        items.add(item(context, NavigationItem.CONTENT_HOME_WORK, R.string.home_work_title, R.drawable.ic_tab_home_work, NavigationItem.NAVIGATION_ITEM_PRIMARY));
        items.add(item(context, NavigationItem.CONTENT_MESSAGE_BOX, R.string.messages_title, R.drawable.ic_message, NavigationItem.NAVIGATION_ITEM_PRIMARY));

        // Secondary items never become tabs: withMoreItem drops them, and filterSecondaryItems
        // keeps only them.
        items.add(item(context, NavigationItem.CONTENT_SCHEDULE, R.string.schedule_title, R.drawable.ic_tab_schedule, NavigationItem.NAVIGATION_ITEM_SECONDARY));
        items.add(item(context, NavigationItem.CONTENT_LESSON, R.string.lessons_title, R.drawable.ic_tab_lessons, NavigationItem.NAVIGATION_ITEM_SECONDARY));
        items.add(item(context, NavigationItem.CONTENT_CLASS_WORK, R.string.class_work_title, R.drawable.ic_tab_class_work, NavigationItem.NAVIGATION_ITEM_SECONDARY));
        items.add(item(context, NavigationItem.CONTENT_ASSESSMENTS, R.string.assessments_title, R.drawable.ic_tab_assessments, NavigationItem.NAVIGATION_ITEM_SECONDARY));
        items.add(item(context, NavigationItem.CONTENT_PERIOD_ASSESSMENTS, R.string.periods_title, R.drawable.ic_tab_periods, NavigationItem.NAVIGATION_ITEM_SECONDARY));
        items.add(item(context, NavigationItem.CONTENT_DIARY, R.string.diary_title, R.drawable.ic_tab_diary, NavigationItem.NAVIGATION_ITEM_SECONDARY));
        items.add(item(context, NavigationItem.CONTENT_RATINGS, R.string.ratings_title, R.drawable.ic_tab_ratings, NavigationItem.NAVIGATION_ITEM_SECONDARY));
        items.add(item(context, NavigationItem.CONTENT_AWARDS, R.string.awards_title, R.drawable.ic_tab_awards, NavigationItem.NAVIGATION_ITEM_SECONDARY));
        items.add(item(context, NavigationItem.CONTENT_EVENTS, R.string.events_title, R.drawable.ic_tab_events, NavigationItem.NAVIGATION_ITEM_SECONDARY));

        return items;
    }

    /**
     * The primary items in their order, then the "More" item (id 2), which is always last.
     */
    public static List<NavigationItem> withMoreItem(Context context, List<NavigationItem> items) {
        List<NavigationItem> result = new ArrayList<>();
        for (NavigationItem item : items) {
            // Null entries and items of any other type are skipped.
            if (item != null && item.getType() == NavigationItem.NAVIGATION_ITEM_PRIMARY) {
                result.add(item);
            }
        }

        // Added even when items holds no primary entry, so an empty input gives a one-item list.
        // With create's list the result has 5 items: calendar, notifications, homework, messages,
        // More.
        result.add(item(context, NavigationItem.CONTENT_MORE, R.string.more_title, R.drawable.ic_tab_more, NavigationItem.NAVIGATION_ITEM_PRIMARY));
        return result;
    }

    /**
     * The secondary items in their order, as an ArrayList so they can go into a Bundle.
     */
    public static ArrayList<NavigationItem> filterSecondaryItems(Context context, List<NavigationItem> items) {
        // A new list, so changing it leaves items untouched.
        ArrayList<NavigationItem> result = new ArrayList<>();
        for (NavigationItem item : items) {
            // Null entries are dropped. With create's list the result has 9 items, from schedule
            // through events.
            if (item != null && item.getType() == NavigationItem.NAVIGATION_ITEM_SECONDARY) {
                result.add(item);
            }
        }

        return result;
    }
}
