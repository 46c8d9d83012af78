/*
 * Final-field value type that pairs an event id with its TransportContext and Event2 as the
 * concrete EventRecord. Nulls are rejected up front, so the accessors and the equality, hashing
 * and string methods use both fields without checks.
 */
package transport.persistence;

import app.data.client.core.transport.Event2;
import app.data.client.core.transport.TransportContext;

final class PersistedEvent extends EventRecord {
    private final long eventId;
    private final TransportContext transportContext;
    private final Event2 event;

    /**
     * Fails fast with NullPointerException naming the field. The context is checked first, so when
     * both are null the message names transportContext.
     */
    PersistedEvent(long eventId, TransportContext transportContext, Event2 event) {
        this.eventId = eventId;
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        } else {
            this.transportContext = transportContext;
        } if (event == null) {
            throw new NullPointerException("Null event");
        } else {
            this.event = event;
        }
    }

    @Override
    public Event2 getEvent() {
        return this.event;
    }

    @Override
    public long getId() {
        return this.eventId;
    }

    @Override
    public TransportContext getTransportContext() {
        return this.transportContext;
    }

    /**
     * Accepts any EventRecord, not only PersistedEvent, and compares id, context and event through
     * the getters.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof EventRecord)) {
            return false;
        } else {
            EventRecord that = (EventRecord)other;
            return this.eventId == that.getId() && this.transportContext.equals(that.getTransportContext()) && this.event.equals(that.getEvent());
        }
    }

    /**
     * XORs the id's high and low 32 bits, then folds in each part by multiplying by 1000003 and
     * XORing, letting int overflow wrap. Example: id 1 gives idHash 1 and a starting hash of
     * 1000003 ^ 1 = 1000002.
     */
    @Override
    public int hashCode() {
        long id = this.eventId;
        int multiplier = 1000003;
        int idHash = (int)(id ^ id >>> 32);
        int hash = multiplier ^ idHash;
        hash = multiplier * hash ^ this.transportContext.hashCode();
        hash = multiplier * hash ^ this.event.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "PersistedEvent{id=" + this.eventId + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
