/*
 * Forwards each factory call unchanged to ListUtils.ListStream, so code using this entry point
 * gets the same stream type and behaviour as code calling ListUtils directly.
 */
package lt.bradavo.tamo.helpers.stream;

import java.util.Collection;
import java.util.List;

import lt.bradavo.tamo.helpers.ListUtils;

/**
 * The list stream under the name the data and model classes import; the stream itself is
 * ListUtils.ListStream.
 */
public final class ListStream {
    /**
     * The private constructor keeps the class to static forwarding methods only.
     */
    private ListStream() {
    }

    public static <T> ListUtils.ListStream<T> of(Collection<T> list) {
        return ListUtils.ListStream.of(list);
    }

    @SafeVarargs
    public static <T> ListUtils.ListStream<T> of(T... values) {
        return ListUtils.ListStream.of(values);
    }

    public static <T> ListUtils.ListStream<T> of(Collection<T> list, Class<? extends List> listClass) {
        return ListUtils.ListStream.of(list, listClass);
    }

    public static <T> ListUtils.ListStream<T> ofType(Collection<T> list, Class<? extends List> listClass) {
        return ListUtils.ListStream.ofType(list, listClass);
    }

    public static <T> ListUtils.ListStream<T> from(Collection<T> list) {
        return ListUtils.ListStream.from(list);
    }
}
