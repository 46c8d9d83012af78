/*
 * Adapts the repository's schedule-day sort to the Transformer interface: apply casts its argument
 * to a List, sorts it in place through the repository and returns that same list instance.
 */
package lt.bradavo.tamo.data;

import java.util.List;

public final class ScheduleDayListSorter implements Transformer {
    public final CachedRepository repository;

    public ScheduleDayListSorter(CachedRepository cachedRepository) {
        this.repository = cachedRepository;
    }

    @Override
    public final Object apply(Object obj) {
        CachedRepository cachedRepository = this.repository;
        // The cast is unchecked, so an argument that is not a List throws ClassCastException.
        List list = (List) obj;
        cachedRepository.sortScheduleDayList(list);
        return list;
    }
}
