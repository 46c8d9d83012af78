/*
 * Turns a list of ratings and a one-based position into a short strip of items around that
 * position. The strip holds the selected entry and up to one neighbour on each side. Beyond the
 * neighbours it adds either the next entry or an ellipsis plus the first or last entry of the
 * list. It also parses values that may use a comma as the decimal separator and formats them to at
 * most one decimal.
 */
package lt.bradavo.tamo.utils.widgets.ratings;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import lt.bradavo.tamo.models.other.RatingItem;
import lt.bradavo.tamo.models.realm.RatingData;

public class RatingItemBuilder {

    private DecimalFormat decimalFormat;

    private RatingItemBuilder() {
        decimalFormat = new DecimalFormat("#.#");
    }

    public static RatingItemBuilder create() {
        return new RatingItemBuilder();
    }

    /**
     * An empty list (total 0) makes every index invalid.
     */
    private boolean isValidIndex(int total, int index) {
        return index >= 0 && index <= total - 1;
    }

    /**
     * In all three helpers, direction 1 checks offset minus the step and any other direction
     * checks offset plus the step.
     */
    private boolean hasItemAtOffset3(int total, int offset, int direction) {
        return isValidIndex(total, (direction == 1 ? offset - 3 : offset + 3));
    }

    private boolean hasItemAtOffset2(int total, int offset, int direction) {
        return isValidIndex(total, (direction == 1 ? offset - 2 : offset + 2));
    }

    private boolean hasItemAtOffset1(int total, int offset, int direction) {
        return isValidIndex(total, (direction == 1 ? offset - 1 : offset + 1));
    }

    private boolean hasValueAt(List<RatingData> ratings, int offset) {
        if (ratings == null || ratings.size() <= 0 || offset < 0 || offset >= ratings.size()) return false;
        // At offset 0 the first value must parse as nonzero; any other offset only needs to be
        // within the list.
        return offset != 0 || parseValue(ratings.get(offset).getValue()) != 0;
    }

    private Double parseValue(String value) {
        try {
            // Commas become dots, so "4,5" parses as 4.5; text that still fails to parse counts as
            // 0.
            return Double.parseDouble(value.replace(",", "."));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0d;
        }
    }

    public String formatValue(String value) {
        // The "#.#" pattern keeps at most one decimal and drops a trailing zero, using the default
        // locale's symbols: 4.56 becomes 4.6 and 5.0 becomes 5.
        return decimalFormat.format(parseValue(value));
    }

    // item type 0 is a rating entry, type 1 an ellipsis gap
    public synchronized List<RatingItem> buildItems(List<RatingData> values, int position) {
        // Positions are one-based, so position 1 maps to index 0; a position of 0 or less, or one
        // past the end, yields an empty list.
        int offset = position - 1;
        List<RatingItem> result = new ArrayList<>();
        if (hasValueAt(values, offset)) {
            int length = values.size();
            // With 10 values and position 5 (offset 4), index 1 is valid, so the strip starts with
            // values[0] and a gap. It continues with values[3], the selected values[4] and
            // values[5]. Index 7 is valid, so it ends with a gap and values[9].
            if (hasItemAtOffset3(length, offset, 1)) {
                result.add(RatingItem.create(0, false, values.get(0)));
                result.add(RatingItem.create(1, false, null));
            } else if (hasItemAtOffset2(length, offset, 1))
                result.add(RatingItem.create(0, false, values.get(offset - 2)));

            if (hasItemAtOffset1(length, offset, 1))
                result.add(RatingItem.create(0, false, values.get(offset - 1)));

            result.add(RatingItem.create(0, true, values.get(offset)));

            if (hasItemAtOffset1(length, offset, 2))
                result.add(RatingItem.create(0, false, values.get(offset + 1)));

            if (hasItemAtOffset3(length, offset, 2)) {
                result.add(RatingItem.create(1, false, null));
                result.add(RatingItem.create(0, false, values.get(length - 1)));
            } else if (hasItemAtOffset2(length, offset, 2))
                result.add(RatingItem.create(0, false, values.get(offset + 2)));
        }
        return result;
    }
}
