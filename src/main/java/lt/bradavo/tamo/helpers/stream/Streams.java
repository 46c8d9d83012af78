package lt.bradavo.tamo.helpers.stream;

import java.util.Collection;

import lt.bradavo.tamo.helpers.ListUtils;

/**
 * Entry point to ListUtils.ListStream under the name the compose screen imports.
 */
public final class Streams {
    private Streams() {
    }

    /**
     * Forwards only; the result is the same ListUtils stream.
     */
    public static <T> ListUtils.ListStream<T> of(Collection<T> list) {
        return ListUtils.ListStream.of(list);
    }
}
