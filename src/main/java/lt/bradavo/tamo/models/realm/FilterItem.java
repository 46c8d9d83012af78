/*
 * Persists one selectable filter option in Realm, either a child choice or a date range, with a
 * flag for whether it is selected. Neither constructor sets the int primary key; init derives it
 * by hashing the id, a type string and the name, so init must run after those are set and before
 * the item is stored. For date-range items the values list holds date strings, which getDateRange
 * parses, sorts and reduces to an earliest and latest date.
 */
package lt.bradavo.tamo.models.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import lt.bradavo.tamo.helpers.DateUtils;
import lt.bradavo.tamo.helpers.DimensionUtils;
import lt.bradavo.tamo.helpers.HashUtils;
import lt.bradavo.tamo.helpers.stream.ListStream;

public class FilterItem extends RealmObject {
    public static final String TYPE_CHILDREN = "children";
    public static final String TYPE_DATE_RANGE = "date-range";

    public static final String IDENTIFIER_ALL_STUDENTS = "all_students";
    public static final String IDENTIFIER_RANGE_PREVIOUS = "previous";
    public static final String IDENTIFIER_RANGE_UPCOMING = "upcomming";

    public static final String IDENTIFIER_FOLDER_INBOX = "folder-inbox";
    public static final String IDENTIFIER_FOLDER_SENT = "folder-sent";

    /**
     * Holds 0 until init stores the result of generateId here.
     */
    @PrimaryKey
    private int identifier;

    private String id;
    private String type;
    private String name;
    private Boolean selected;
    private RealmList<RealmString> values;

    public FilterItem() {

    }

    public FilterItem(String id, String type, String name, Boolean selected) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.selected = selected;
    }

    /**
     * Chains the hash from seed 23 through id, the given type and name, in that order. The type
     * argument, not the stored type field, feeds the hash, so calling init with a different type
     * gives the same item a different key.
     */
    private int generateId(String type) {
        int idHash = HashUtils.hashObject(23, getId());
        int typeHash = HashUtils.hashObject(idHash, type);
        return HashUtils.hashObject(typeHash, getName());
    }

    /**
     * Reads each stored value as a yyyy-MM-dd date and sorts ascending, so the first and last
     * entries are the earliest and latest dates.
     */
    private List<Date> getDateValues() {
        List<Date> dates = ListStream.from(getValues())
                .map(item -> DateUtils.parseDate(item.getName(), "yyyy-MM-dd"))
                .collect();
        Collections.sort(dates);
        return dates;
    }

    /**
     * Pairs the earliest and latest dates and keeps those that pass the normalizeDate filter;
     * unless both remain, the result is null. With one stored date, both ends of the pair are that
     * same date.
     */
    private List<Date> getRange() {
        List<Date> dateRange = ListStream.of(getRangeFrom(), getRangeTo())
                .filter(DimensionUtils::normalizeDate)
                .collect();
        if(dateRange.size() != 2) {
            return null;
        }
        return dateRange;
    }

    private Date getRangeFrom() {
        List<Date> dates = getDateValues();
        return dates.size() > 0 ? dates.get(0) : null;
    }

    private Date getRangeTo() {
        List<Date> dates = getDateValues();
        return dates.size() > 0 ? dates.get(dates.size() - 1) : null;
    }

    public List<Date> getDateRange() {
        return getRange();
    }

    public String getId() {
        return id;
    }

    public int getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public Boolean getSelected() {
        return selected;
    }

    public String getType() {
        return type;
    }

    public RealmList<RealmString> getValues() {
        return values;
    }

    public FilterItem init(String type) {
        setIdentifier(generateId(type));
        return this;
    }

    public boolean isChildrenType() {
        return isOfType(TYPE_CHILDREN);
    }

    public boolean isDateRangeType() {
        return isOfType(TYPE_DATE_RANGE);
    }

    /**
     * A null selected flag counts as not selected.
     */
    public boolean isItemSelected() {
        return getSelected() != null && getSelected();
    }

    /**
     * A null argument yields false rather than matching a null stored type.
     */
    public boolean isOfType(String type) {
        return type != null && type.equals(getType());
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentifier(int identifier) {
        this.identifier = identifier;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValues(RealmList<RealmString> values) {
        this.values = values;
    }
}
