/*
 * Builds the flat list of SectionItem rows for a sectioned list, tagging each row with the index
 * of the header row that opens its section. Callers add headers, items and footers in display
 * order and then read the entries; create can begin with an empty header row.
 */
package lt.bradavo.tamo.ui.adapter;

import java.util.ArrayList;
import java.util.List;

public class SectionBuilder {
    /**
     * Index of the row that opened the current section, or 0 before any header.
     */
    private int currentSection = 0;
    /**
     * Equals the number of rows added so far, so it is the index the next row gets.
     */
    private int nextIndex = 0;
    private List<SectionItem> entries;

    private SectionBuilder() {
        entries = new ArrayList<>();
    }

    private void addEmptyHeader() {
        currentSection = nextIndex;
        entries.add(SectionItem.of(null, 1, currentSection));
        nextIndex++;
    }

    public static SectionBuilder create(boolean withHeader) {
        SectionBuilder b = new SectionBuilder();
        if (withHeader) {
            b.addEmptyHeader();
        }
        return b;
    }

    public void addItem(Object item) {
        // Type 4 marks an ordinary item. After create(true) and then addItem, the entries are the
        // header at index 0 and the item at index 1, both in section 0.
        SectionItem i = SectionItem.of(item, 4, currentSection);
        entries.add(i);
        nextIndex++;
    }

    public void addHeader(Object item) {
        currentSection = nextIndex;
        SectionItem i = SectionItem.of(item, 2, currentSection);
        entries.add(i);
        nextIndex++;
    }

    public void addFooter(Object item) {
        entries.add(SectionItem.of(item, 3, currentSection));
        nextIndex++;
    }

    public List<SectionItem> getEntries() {
        return entries;
    }
}
