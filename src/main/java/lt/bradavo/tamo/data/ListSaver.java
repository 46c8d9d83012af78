/*
 * Transformer step that saves a list through the repository and returns the same list for the next
 * step.
 */
package lt.bradavo.tamo.data;

import java.util.List;

public final class ListSaver implements Transformer {
    public final DataRepository repository;

    public ListSaver(DataRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        this.repository.saveList(list);
        return list;
    }
}
