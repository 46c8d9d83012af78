/*
 * Transformer step that passes a list to the repository's insert call and returns that same list
 * for the next step.
 */
package lt.bradavo.tamo.data;

import java.util.List;

public final class ListInserter implements Transformer {
    public final DataRepository repository;

    public ListInserter(DataRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        this.repository.insertList(list);
        return list;
    }
}
