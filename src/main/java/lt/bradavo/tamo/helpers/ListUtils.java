package lt.bradavo.tamo.helpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * Small list pipeline used across the app: filter, map and collect a list into a new one. The
 * other stream names (stream.ListStream, list.ListStream, stream.Streams) hand out this stream.
 */
public class ListUtils {

    public static <T> ListStream<T> of(Collection<T> list) {
        return ListStream.of(list);
    }

    /**
     * The list class needs a no-argument constructor, because toList creates it by reflection.
     */
    public static <T> ListStream<T> from(Collection<T> list, Class<? extends List> listClass) {
        return ListStream.of(list, listClass);
    }

    public static class Callbacks {
        public interface Caller1<R, T> {
            R call(T t);
        }
    }

    /**
     * Each step works on a copy, so the source list is never changed. A null source gives an
     * empty stream. The result lists are of the class given when the stream was made (ArrayList
     * when none was given), so callers may cast them, e.g. to RealmList.
     */
    public static class ListStream<T> {
        private final List<T> items;
        private final Class<? extends List> listClass;

        protected ListStream(Collection<T> items, Class<? extends List> listClass) {
            // Copied here, so later changes to the source list do not reach the stream.
            this.items = items != null ? new ArrayList<>(items) : new ArrayList<>();
            // A null list class falls back to ArrayList.
            this.listClass = listClass != null ? listClass : ArrayList.class;
        }

        public static <T> ListStream<T> of(Collection<T> list) {
            return new ListStream<>(list, ArrayList.class);
        }

        @SafeVarargs
        public static <T> ListStream<T> of(T... values) {
            // The array view is copied by the constructor, so the values array is not kept.
            return new ListStream<>(Arrays.asList(values), ArrayList.class);
        }

        public static <T> ListStream<T> of(Collection<T> list, Class<? extends List> listClass) {
            return new ListStream<>(list, listClass);
        }

        public static <T> ListStream<T> ofCollection(Collection<T> list, Class<? extends List> listClass) {
            return of(list, listClass);
        }

        public static <T> ListStream<T> ofType(Collection<T> list, Class<? extends List> listClass) {
            return of(list, listClass);
        }

        public static <T> ListStream<T> from(Collection<T> list) {
            return of(list);
        }

        public ListStream<T> filter(Predicate<? super T> predicate) {
            List<T> result = new ArrayList<>();
            for (T item : items) {
                if (predicate.test(item)) {
                    result.add(item);
                }
            }
            // Each step keeps the list class, so toList still builds the class the stream started
            // with.
            return new ListStream<>(result, listClass);
        }

        public <R> ListStream<R> map(Callbacks.Caller1<R, ? super T> mapper) {
            List<R> result = new ArrayList<>();
            for (T item : items) {
                result.add(mapper.call(item));
            }
            return new ListStream<>(result, listClass);
        }

        /**
         * Runs the action on every item and keeps going with the same items.
         */
        public ListStream<T> each(Consumer<? super T> action) {
            for (T item : items) {
                action.accept(item);
            }
            // Returns this stream itself, not a copy, because the items stay the same.
            return this;
        }

        public void forEach(Consumer<? super T> action) {
            each(action);
        }

        /**
         * Null when there are no items.
         */
        public T first() {
            // A null first item also gives null, so null does not tell an empty stream apart.
            return items.isEmpty() ? null : items.get(0);
        }

        public boolean any() {
            return !items.isEmpty();
        }

        @SuppressWarnings("unchecked")
        public List<T> toList() {
            List<T> result;
            try {
                // Needs a no-argument constructor the code can reach; a missing or inaccessible
                // one ends in IllegalArgumentException.
                result = listClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create a " + listClass.getName(), e);
            }
            // A fresh list on each call, so changing it leaves the stream untouched.
            result.addAll(items);
            return result;
        }

        public List<T> collect() {
            return toList();
        }
    }
}
