/*
 * Holds one group of filter options, with its FilterItems, read from JSON and stored by Realm.
 * init must be called with the filter type after parsing: it stores the type, derives the primary
 * key from id and type, computes the score and passes the type to every item. The score, built
 * from the collapsed flag and the display id, is the only thing compareTo looks at. The display
 * checks, getFilterType and reset work on the item list.
 */
package lt.bradavo.tamo.models.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Comparator;
import java.util.List;

import lt.bradavo.tamo.helpers.HashUtils;
import lt.bradavo.tamo.helpers.stream.ListStream;

public class FilterGroup extends RealmObject implements Comparable<FilterGroup> {
    public static final String TYPE_SCHEDULE = "schedule";
    public static final String TYPE_HOMEWORK = "homework";
    public static final String TYPE_MESSAGES = "messages";
    public static final String TYPE_AWARDS = "remarks";
    public static final String TYPE_EVENTS = "nextevents";
    public static final String TYPE_PERIODS = "periods";
    public static final String TYPE_DIARY = "diary";
    /**
     * GROUP_TYPE_STUDENT and DISPLAY_TYPE_CHILDREN hold the same string.
     */
    public static final String GROUP_TYPE_STUDENT = "children";
    public static final String DISPLAY_TYPE_CHILDREN = "children";
    public static final String DISPLAY_TYPE_VALUE_IDS = "value-ids";
    public static final String DISPLAY_TYPE_DATE_RANGE = "date-range";
    public static final String FIELD_SCORE = "score";
    public static final String FIELD_TYPE = "type";

    /**
     * Set only by init from generateId; it is separate from the string id field.
     */
    @PrimaryKey
    private int identifier;
    private String type;
    private String name;
    private String id;
    /**
     * The JSON key is "filteritems" and differs from the field name.
     */
    @SerializedName("filteritems")
    private RealmList<FilterItem> items;
    private boolean collapsed;
    private int score;

    // Expanded groups get one extra point; the display type decides the rest
    public int calculateScore() {
        int calculateScore = 0;
        if (!isCollapsed())
            calculateScore += 1;
        // Matched against getId, not the item type. An expanded "value-ids" group scores 1 + 30 =
        // 31, and a collapsed group with any other id scores 10.
        if (DISPLAY_TYPE_CHILDREN.equals(getId())) {
            calculateScore += 40;
        } else if (DISPLAY_TYPE_VALUE_IDS.equals(getId())) {
            calculateScore += 30;
        } else if (DISPLAY_TYPE_DATE_RANGE.equals(getId())) {
            calculateScore += 20;
        } else {
            calculateScore += 10;
        }
        return calculateScore;
    }

    /**
     * Depends on type, so init calls setType before this.
     */
    private int generateId() {
        int hash = 23;
        hash = HashUtils.hashObject(hash, getId());
        hash =  HashUtils.hashObject(hash, getType());
        return hash;
    }

    // Only tells equal ids apart from different ones; not an ordering
    public static Comparator<FilterGroup> COMPARATOR_OBJECT = (o1, o2) -> {
        // A null id on either side gives -1, so two groups without ids never compare as equal.
        if (o1.getId() == null || o2.getId() == null || !o1.getId().equals(o2.getId()))
            return -1;
        return 0;
    };

    /**
     * Returns the first item's type, or null when the list is null, empty or starts with a null
     * item.
     */
    public String getFilterType() {
        if (getItems() != null && getItems().size() > 0) {
            FilterItem item = getItems().get(0);
            if (item != null) {
                return item.getType();
            }
        }
        return null;
    }

    public String getId() {
        return id;
    }

    public int getIdentifier() {
        return identifier;
    }

    public RealmList<FilterItem> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public int getScore() {
        return score;
    }

    public String getType() {
        return type;
    }

    /**
     * The order matters: generateId reads the type set just before it, and calculateScore reads
     * the collapsed flag that Gson filled in.
     */
    public void init(String filterType) {
        setType(filterType);
        setIdentifier(generateId());
        setScore(calculateScore());
        ListStream.of(getItems())
                .forEach(item -> item.init(filterType));
    }

    public boolean isChildren() {
        return isDisplayOfType(DISPLAY_TYPE_CHILDREN);
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public boolean isDateRange() {
        return isDisplayOfType(DISPLAY_TYPE_DATE_RANGE);
    }

    /**
     * Gives true only for a non-null type that equals the type of the first item the stream
     * yields; it looks at the items, not at the group's id.
     */
    public boolean isDisplayOfType(String type) {
        return type != null && type.equals(ListStream.of(getItems())
                .map(FilterItem::getType)
                .first());
    }

    public boolean isValueIds() {
        return isDisplayOfType(DISPLAY_TYPE_VALUE_IDS);
    }

    /**
     * Clears every selection first. Then, if asked, it selects the first item when one exists and
     * is non-null, so an empty list ends with nothing selected.
     */
    public void reset(boolean selectFirst) {
        List<FilterItem> filterItems = getItems();
        if (filterItems != null) {
            ListStream.of(filterItems)
                    .forEach(item -> item.setSelected(false));
            if (selectFirst && filterItems.size() > 0 && filterItems.get(0) != null) {
                filterItems.get(0).setSelected(true);
            }
        }
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentifier(int identifier) {
        this.identifier = identifier;
    }

    public void setItems(RealmList<FilterItem> items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Sorts by score in ascending order. For example, 41 against 31 gives 1, so the higher-scoring
     * "children" group sorts after the "value-ids" one.
     */
    @Override
    public int compareTo(FilterGroup o) {
        if (getScore() == o.getScore())
            return 0;
        if (getScore() < o.getScore())
            return -1;
        return 1;
    }
}
