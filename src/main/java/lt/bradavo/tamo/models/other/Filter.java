/*
 * Condenses a list of filter groups into one immutable, parcelable filter value. create reads the
 * group type, student id, date range, period selection and selectable item ids through
 * FilterUtils, stores absent numbers as 0, and builds the value. The query helpers then answer
 * questions about it, and getFilterHash folds the date range, item types and period id into one
 * number.
 */
package lt.bradavo.tamo.models.other;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

import java.util.List;

import lt.bradavo.tamo.helpers.FilterUtils;
import lt.bradavo.tamo.helpers.HashUtils;
import lt.bradavo.tamo.helpers.stream.ListStream;
import lt.bradavo.tamo.models.realm.FilterGroup;
import lt.bradavo.tamo.models.realm.FilterItem;
import lt.bradavo.tamo.models.realm.RealmString;

@AutoParcelGson
public abstract class Filter implements Parcelable {

    public abstract String getType();

    public abstract long getStudentId();

    public abstract List<String> getItemTypes();

    public abstract String getDateRangeFrom();

    public abstract String getDateRangeTo();

    public abstract long getPeriodId();

    /**
     * Seeded with 23 and folded in a fixed order. Type and student id take no part, so two filters
     * that differ only in those get the same hash.
     */
    public long getFilterHash() {
        int hashCode = 23;
        hashCode = HashUtils.hashObject(hashCode, getDateRangeFrom());
        hashCode = HashUtils.hashObject(hashCode, getDateRangeTo());
        hashCode = HashUtils.hashObject(hashCode, getItemTypes());
        return HashUtils.hashLong(hashCode, getPeriodId());
    }

    public boolean isFilteredByStudent() {
        // create stores 0 when no student id was found, so 0 means the filter is not tied to a
        // student.
        return getStudentId() != 0;
    }

    public boolean isFolderSent() {
        // This and isUpcoming are true when any item id equals the literal shown. An empty id list
        // gives false.
        return ListStream.of(getItemTypes()).filter("folder-sent"::equals).any();
    }

    public boolean isUpcoming() {
        return ListStream.of(getItemTypes()).filter("upcomming"::equals).any();
    }

    public static Filter create(List<FilterGroup> filterGroups) {
        String type = FilterUtils.getGroupType(filterGroups);
        Long studentId = FilterUtils.getValueId(filterGroups);
        FilterItem dateRangeItem = FilterUtils.getDateRangeItem(filterGroups);
        FilterItem periodItem = FilterUtils.getSelectedFilterItem(filterGroups);

        // The ids of the selectable items become the item types list.
        List<String> mainItemIds = ListStream.of(FilterUtils.getSelectableItems(filterGroups))
                .map(FilterItem::getId)
                .toList();

        Long periodId = null;
        String dateFrom = null;
        String dateTo = null;

        if (dateRangeItem != null) {
            List<String> dateRangeItemValues = ListStream.of(dateRangeItem.getValues())
                    .map(RealmString::getName)
                    .toList();

            // The first value is the start date and the second the end date. For values ["a"] only
            // dateFrom is set, and any values past the second are ignored.
            dateFrom = dateRangeItemValues.size() > 0 ? dateRangeItemValues.get(0) : null;
            dateTo = dateRangeItemValues.size() > 1 ? dateRangeItemValues.get(1) : null;
        }

        if (periodItem != null) {
            List<String> periodValues = ListStream.of(periodItem.getValues())
                    .map(RealmString::getName)
                    .toList();

            // First value overrides the student id, second one is the period id
            if (periodValues.size() > 0) {
                // Long.valueOf throws NumberFormatException on a value that is not a whole number,
                // so create fails instead of falling back. Values ["42", "7"] give studentId 42
                // and periodId 7.
                studentId = Long.valueOf(periodValues.get(0));
            }
            if (periodValues.size() > 1) {
                periodId = Long.valueOf(periodValues.get(1));
            }
        }

        // Ids that are still null here are stored as 0.
        return builder()
                .type(type)
                .studentId(studentId != null ? studentId : 0)
                .dateRangeFrom(dateFrom)
                .dateRangeTo(dateTo)
                .itemTypes(mainItemIds)
                .periodId(periodId != null ? periodId : 0)
                .build();
    }

    @AutoParcelGson.Builder
    public static abstract class Builder {

        public abstract Builder type(String val);

        public abstract Builder studentId(long val);

        public abstract Builder itemTypes(List<String> val);

        public abstract Builder dateRangeFrom(String val);

        public abstract Builder dateRangeTo(String val);

        public abstract Builder periodId(long val);

        public abstract Filter build();
    }

    public static Builder builder() {
        return new AutoParcelGson_Filter.Builder();
    }
}
