package lt.bradavo.tamo.helpers;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import lt.bradavo.tamo.models.other.Filter;
import lt.bradavo.tamo.models.realm.FilterGroup;
import lt.bradavo.tamo.models.realm.FilterItem;

/**
 * Reads the choices made in a screen's filter groups. The selected items are picked by their
 * type: "children" (the pupil), "date-range" (the period of time) and "value-ids" (a folder, or a
 * pupil and period given as the item's two values).
 */
public class FilterUtils {
    /**
     * The screen the groups belong to, e.g. "messages" or "schedule"; null without groups.
     */
    public static String getGroupType(List<FilterGroup> groups) {
        // The first group that has a type decides; null groups are skipped.
        if (groups != null) {
            for (FilterGroup group : groups) {
                if (group != null && group.getType() != null) {
                    return group.getType();
                }
            }
        }
        return null;
    }

    /**
     * The id of the chosen pupil, or null when the choice is all pupils or there is none.
     */
    public static Long getValueId(List<FilterGroup> groups) {
        FilterItem item = getChildItem(groups);
        // Only all-digit ids are pupil ids; any other id, such as an all-pupils item, gives null.
        if (item == null || item.getId() == null || !item.getId().matches("\\d+")) {
            return null;
        }
        return Long.valueOf(item.getId());
    }

    public static FilterItem getDateRangeItem(List<FilterGroup> groups) {
        return findSelectedOfType(groups, FilterItem.TYPE_DATE_RANGE);
    }

    public static FilterItem getSelectedFilterItem(List<FilterGroup> groups) {
        return findSelectedOfType(groups, FilterGroup.DISPLAY_TYPE_VALUE_IDS);
    }

    /**
     * Same as getSelectedFilterItem.
     */
    public static FilterItem findSelectedItem(List<FilterGroup> groups) {
        return getSelectedFilterItem(groups);
    }

    public static FilterItem getChildItem(List<FilterGroup> groups) {
        return findSelectedOfType(groups, FilterItem.TYPE_CHILDREN);
    }

    /**
     * Every selected item of every group, in group order.
     */
    public static List<FilterItem> getSelectableItems(List<FilterGroup> groups) {
        // Null groups, groups without items and null items are skipped. Without groups the result
        // is an empty list, never null.
        List<FilterItem> result = new ArrayList<>();
        if (groups != null) {
            for (FilterGroup group : groups) {
                if (group != null && group.getItems() != null) {
                    for (FilterItem item : group.getItems()) {
                        if (item != null && item.isItemSelected()) {
                            result.add(item);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * The first selected item of the group, or null.
     */
    public static FilterItem findSelectedItemIn(FilterGroup group) {
        if (group != null && group.getItems() != null) {
            for (FilterItem item : group.getItems()) {
                if (item != null && item.isItemSelected()) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * An item whose name is the name of a string resource (e.g. "all_students") shows that
     * string; any other item shows its name.
     */
    public static String getItemTitle(Context context, FilterItem item) {
        String name = item.getName();
        if (context != null && name != null) {
            // getIdentifier gives 0 when there is no such string, and the plain name is shown
            // then.
            int resId = context.getResources().getIdentifier(name, "string", context.getPackageName());
            if (resId != 0) {
                return context.getString(resId);
            }
        }
        return name;
    }

    /**
     * A filter can be loaded only once it was made from the screen's groups, which give it its
     * type.
     */
    public static boolean isFilterValid(Filter filter) {
        // Only the type is checked.
        return filter != null && filter.getType() != null;
    }

    /**
     * Takes the first selected item of that type in group order, so when several groups hold one,
     * the earlier group wins.
     */
    private static FilterItem findSelectedOfType(List<FilterGroup> groups, String type) {
        for (FilterItem item : getSelectableItems(groups)) {
            if (item.isOfType(type)) {
                return item;
            }
        }
        return null;
    }
}
