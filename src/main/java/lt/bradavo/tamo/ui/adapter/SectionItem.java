/*
 * Immutable row for a sectioned list holding a value, a type code and the index of its section's
 * first row. Type 2 marks headers and type 3 footers; SectionBuilder also uses 1 and 4.
 */
package lt.bradavo.tamo.ui.adapter;

import java.util.Comparator;

public class SectionItem<T> {
    private T value;
    private int section;
    private int type;

    /**
     * Returns 1 when both rows are headers or both are footers, and -1 for any other pair,
     * including two items.
     */
    public static Comparator<SectionItem> order = (o1, o2) -> {
        if (o1.isHeader() && o2.isHeader()) {
            return 1;
        } else if (o1.isFooter() && o2.isFooter()) {
            return 1;
        } else {
            return -1;
        }
    };

    private SectionItem(T value, int type, int section) {
        this.value = value;
        this.type = type;
        this.section = section;
    }

    public static <T> SectionItem<T> of(T value, int type, int section) {
        return new SectionItem(value, type, section);
    }

    public T getValue() {
        return value;
    }

    public int getSection() {
        return section;
    }

    public int getType() {
        return type;
    }

    public boolean isHeader() {
        return type == 2;
    }

    public boolean isFooter() {
        return type == 3;
    }
}
