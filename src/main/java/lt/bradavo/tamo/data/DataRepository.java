package lt.bradavo.tamo.data;

import java.util.List;

/**
 * Store that the list savers write through.
 */
public interface DataRepository {
    /**
     * Every call takes a whole list at once; there is no single-item form.
     */
    void saveList(List list);

    void saveGroupList(List list);

    void insertList(List list);

    void updateList(List list);
}
