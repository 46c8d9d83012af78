// Stand-in for Realm Java's io.realm.RealmQuery (the Realm library can't run on a desktop JVM).
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;

/**
 * Conditions on the objects of one class. Conditions are joined by AND; or() joins the
 * conditions before it to those after it, within the current group.
 */
public class RealmQuery<E> {
    private final RealmStore store;
    private final Class<E> modelClass;
    /** Open groups, innermost first; each is a list of alternatives, each a list of conditions. */
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();
    private String[] sortFields;
    private Sort[] sortOrders;

    RealmQuery(RealmStore store, Class<E> modelClass) {
        this.store = store;
        this.modelClass = modelClass;
        groups.push(newGroup());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> beginGroup() {
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new IllegalStateException("endGroup() without beginGroup()");
        }
        return condition(matcher(groups.pop()));
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        RealmStore.checkPath(modelClass, fieldName);
        sortFields = new String[]{fieldName};
        sortOrders = new Sort[]{sortOrder};
        return this;
    }

    /**
     * The results are a copy of the matches at this call. Realm's RealmResults are live and follow
     * later changes.
     */
    public RealmResults<E> findAll() {
        if (groups.size() > 1) {
            throw new IllegalStateException("beginGroup() without endGroup()");
        }
        Predicate<Object> matcher = matcher(groups.peek());
        List<E> found = new ArrayList<>();
        for (E row : store.rows(modelClass)) {
            if (matcher.test(row)) {
                found.add(row);
            }
        }
        if (sortFields != null) {
            found.sort(RealmStore.comparator(sortFields, sortOrders));
        }
        return new RealmResults<>(store, found);
    }

    /**
     * Returns null when nothing matches.
     */
    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Throws when the field does not exist or holds another kind of value (text or whole number).
     */
    private RealmQuery<E> equal(String fieldName, Object value) {
        Class<?> type = RealmStore.checkPath(modelClass, fieldName);
        if (value != null && (value instanceof String) != (type == String.class)) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch, it holds " + type.getSimpleName());
        }
        return condition(row -> RealmStore.same(RealmStore.read(row, fieldName), value));
    }

    private RealmQuery<E> condition(Predicate<Object> condition) {
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(condition);
        return this;
    }

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    private static Predicate<Object> matcher(List<List<Predicate<Object>>> group) {
        return row -> group.stream().anyMatch(all -> all.stream().allMatch(condition -> condition.test(row)));
    }
}
