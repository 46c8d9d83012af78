/*
 * Declares a store that saves events under a TransportContext and hands back EventRecord handles,
 * which its batch loading, marking and deletion then take as input. It also records and reads a
 * long timestamp per context, and because it is a Closeable, callers can release it with
 * try-with-resources.
 */
package transport.persistence;

import app.data.client.core.transport.Event2;
import app.data.client.core.transport.TransportContext;

import java.io.Closeable;

public interface EventStore extends Closeable {
    EventRecord persist(TransportContext transportContext, Event2 event);

    Iterable<TransportContext> loadTransportContexts();

    long getNextCallTime(TransportContext transportContext);

    boolean hasPendingEvents(TransportContext transportContext);

    void deleteEvents(Iterable<EventRecord> events);

    int cleanUp();

    void markEvents(Iterable<EventRecord> events);

    Iterable<EventRecord> loadBatch(TransportContext transportContext);

    void recordNextCallTime(TransportContext transportContext, long timestamp);
}
