/*
 * Transformer step that hands a list to the repository's update call and returns that same list
 * for chaining.
 */
package lt.bradavo.tamo.data;

import java.util.List;

public final class ListUpdater implements Transformer {
    public final DataRepository repository;

    public ListUpdater(DataRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        this.repository.updateList(list);
        return list;
    }
}
