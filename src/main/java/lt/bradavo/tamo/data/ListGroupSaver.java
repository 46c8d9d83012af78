/*
 * Transformer step that passes a list to the repository's group-list save and returns that same
 * list, so steps can be chained.
 */
package lt.bradavo.tamo.data;

import java.util.List;

public final class ListGroupSaver implements Transformer {
    public final DataRepository repository;

    public ListGroupSaver(DataRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object apply(Object obj) {
        List list = (List) obj;
        this.repository.saveGroupList(list);
        return list;
    }
}
