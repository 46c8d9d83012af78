package lt.bradavo.tamo.helpers.list;

import java.util.Collection;

import lt.bradavo.tamo.helpers.ListUtils;

/**
 * The list stream under the name the subscription screens import; the stream itself is
 * ListUtils.ListStream.
 */
public final class ListStream {
    private ListStream() {
    }

    /**
     * Forwards only; the result is the same ListUtils stream.
     */
    public static <T> ListUtils.ListStream<T> of(Collection<T> list) {
        return ListUtils.ListStream.of(list);
    }
}
