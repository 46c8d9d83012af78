/*
 * Builds the two text lines for the filter bar from a list of filter groups. The group type that
 * FilterUtils returns decides the format. The title is the date-range item's name, or the selected
 * item's name for periods. The subtitle is a plain "yyyy MM dd" range, a localized range with or
 * without time, or nothing, followed by the child item's title and a "+" when three or more groups
 * have selections.
 */
package lt.bradavo.tamo.ui.filter;

import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import lt.bradavo.tamo.helpers.DateUtils;
import lt.bradavo.tamo.helpers.FilterUtils;
import lt.bradavo.tamo.helpers.StringUtils;
import lt.bradavo.tamo.helpers.ListUtils;
import lt.bradavo.tamo.models.realm.FilterGroup;
import lt.bradavo.tamo.models.realm.FilterItem;

public class FilterSummary {

    private Context context;
    private List<FilterGroup> groups;

    private FilterSummary(final Context context, final List<FilterGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    public static FilterSummary of(final Context context, final List<FilterGroup> groups) {
        return new FilterSummary(context, groups);
    }

    private String getNameText() {
        String name = getItemName();

        // With no date-range item, the title is empty.
        return name != null ? StringUtils.capitalize(name) : "";
    }

    private String getItemName() {
        FilterItem item = FilterUtils.getDateRangeItem(this.groups);

        return item != null ? item.getName() : null;
    }

    private String getDateRangeText() {
        FilterItem item = FilterUtils.getDateRangeItem(this.groups);

        if (item == null || item.getDateRange() == null) return null;

        List<Date> dateRange = item.getDateRange();

        final SimpleDateFormat format = DateUtils.getFormat("yyyy MM dd");

        // Needs the range to hold at least two dates. The first is shown as the start and the
        // second as the end.
        return format.format(dateRange.get(0)) + " - " + format.format(dateRange.get(1));
    }

    private String getTypeText() {
        FilterItem item = FilterUtils.getChildItem(this.groups);

        return item != null ? FilterUtils.getItemTitle(context, item) : null;
    }

    private String getSecondaryName() {
        FilterItem item = FilterUtils.findSelectedItem(this.groups);
        
        return item != null ? item.getName() : null;
    }

    private String getSecondaryText() { return StringUtils.nullToEmpty(getSecondaryName()); }

    private String getDateText(boolean showTime) {
        FilterItem item = FilterUtils.getDateRangeItem(this.groups);

        if (item == null || item.getDateRange() == null) return null;

        List<Date> dateRange = item.getDateRange();

        return DateUtils.formatDateRange(dateRange.get(0), dateRange.get(1), context, showTime);
    }

    /**
     * Counts the groups that have at least one selected item, and is true only for three or more.
     * For example, selections in three groups give 3, which is true, while selections in two
     * groups give false.
     */
    private boolean hasManySelected() {
        int selected = ListUtils.of(this.groups)
            .filter(group -> ListUtils.of(group.getItems())
                .filter(FilterItem::isItemSelected)
                .toList()
                    .size() > 0)
            .toList()
                .size();
        
        return selected > 2;
    }

    /**
     * Starts from an empty string and adds each non-empty part through joinNonEmptyList with the "
     * | " separator. With a date range, a child item title and three selected groups, the result
     * takes the form date | type | +.
     */
    private String buildFullText() {
        String date = getDateRangeText();
        String type = getTypeText();
        
        String res = "";

        if (!TextUtils.isEmpty(date)) res = StringUtils.joinNonEmptyList(Arrays.asList(res, date), " | ");
        if (!TextUtils.isEmpty(type)) res = StringUtils.joinNonEmptyList(Arrays.asList(res, type), " | ");
        if (hasManySelected()) res = StringUtils.joinNonEmptyList(Arrays.asList(res, "+"), " | ");
            
        return res;
    }

    /**
     * Same assembly as buildFullText, but the date part uses DateUtils.formatDateRange, with
     * showTime passed through to it.
     */
    private String buildSummary(boolean showTime) {
        String date = getDateText(showTime);
        String type = getTypeText();

        String res = "";

        if (!TextUtils.isEmpty(date)) res = StringUtils.joinNonEmptyList(Arrays.asList(res, date), " | ");
        if (!TextUtils.isEmpty(type)) res = StringUtils.joinNonEmptyList(Arrays.asList(res, type), " | ");
        if (hasManySelected()) res = StringUtils.joinNonEmptyList(Arrays.asList(res, "+"), " | ");

        return res;
    }

    /**
     * messages, nextevents, homework and remarks get the plain numeric range, and periods get no
     * subtitle. schedule passes true for showTime, while diary and every other type pass false.
     */
    public String getSubtitle() {
        final String group = FilterUtils.getGroupType(this.groups);

        switch(group) {
            case "messages":
            case "nextevents":
            case "homework":
            case "remarks": {
                return buildFullText();
            }
            case "periods": {
                return "";
            }
            case "schedule": {
                return buildSummary(true);
            }
            case "diary": {}
            default: {
                return buildSummary(false);
            }
        }
    }

    /**
     * periods shows the selected item's name, which is empty when there is none. Every other type
     * shows the capitalized name of the date-range item.
     */
    public String getTitle() {
        final String group = FilterUtils.getGroupType(this.groups);

        switch(group) {
            case "periods": {
                return getSecondaryText();
            }
            default: return getNameText();
        }
    }

}
