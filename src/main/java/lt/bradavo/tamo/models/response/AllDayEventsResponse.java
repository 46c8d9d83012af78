/*
 * Wraps a list of all-day Event objects together with the status, message and errors passed to
 * StatusResponse. The list is kept and returned as given.
 */
package lt.bradavo.tamo.models.response;

import java.util.List;

import lt.bradavo.tamo.models.data.Event;

public class AllDayEventsResponse extends StatusResponse {

    private final List<Event> allDayEvents;

    public AllDayEventsResponse(List<Event> allDayEvents, boolean status, String message, List<String> errors) {
        super(status, message, errors);
        this.allDayEvents = allDayEvents;
    }

    public List<Event> getAllDayEvents() {
        return allDayEvents;
    }
}
