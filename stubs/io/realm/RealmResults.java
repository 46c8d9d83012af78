// Stand-in for Realm Java's io.realm.RealmResults (the Realm library can't run on a desktop JVM).
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The objects a query found, in order. The objects are the stored ones: changes to them change
 * the store.
 */
public class RealmResults<E> extends ArrayList<E> {
    private final RealmStore store;

    RealmResults(RealmStore store, Collection<E> objects) {
        super(objects);
        this.store = store;
    }

    /**
     * Throws when there are no results.
     */
    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return get(0);
    }

    /**
     * Returns a new sorted result; this one keeps its order. The field may be a dotted link path.
     */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        RealmResults<E> sorted = new RealmResults<>(store, this);
        sorted.sort(RealmStore.comparator(fieldNames, sortOrders));
        return sorted;
    }

    /**
     * Deletes every object of this result from the store and empties the result.
     */
    public boolean deleteAllFromRealm() {
        // Realm throws IllegalStateException outside a write transaction; this stub deletes
        // without checking.
        boolean any = !isEmpty();
        for (E object : this) {
            store.delete((RealmObject) object);
        }
        clear();
        return any;
    }

    public boolean isLoaded() {
        return true;
    }
}
