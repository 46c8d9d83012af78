package lt.bradavo.tamo.helpers;

import java.util.Comparator;
import java.util.List;

public class ListUtils2 {
    /**
     * True when the list holds at least one item the comparator finds equal to the given one.
     */
    public static <T> boolean containsAtLeast(List<T> list, T item, Comparator<T> comparator) {
        // Stops at the first match. The comparator decides equality, not equals, and an empty list
        // gives false.
        for (T element : list) {
            if (comparator.compare(element, item) == 0) {
                return true;
            }
        }
        return false;
    }
}
