/*
 * Holds the event list and reference date behind an agenda RecyclerView and turns each replacement
 * into item change notifications. Every setter funnels into updateData, which diffs the old state
 * against the new one through EventDiffCallback before swapping it in. Subclasses supply the view
 * holders.
 */
package lt.bradavo.tamo.ui.pages.agenda.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.time.ZonedDateTime;
import java.util.Collections;
import java.util.List;

import lt.bradavo.tamo.helpers.DateUtils;
import lt.bradavo.tamo.models.data.Event;

public abstract class EventAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<Event> events;
    protected ZonedDateTime date;

    public EventAdapter() {
        events = Collections.emptyList();
        date = DateUtils.getNow();
    }

    public Event getEvent(int position) {
        // Returns null instead of throwing for a null list or an out-of-range position, so a
        // caller probing one past the end gets null.
        return events != null && position >= 0 && position < events.size() ? events.get(position) : null;
    }

    protected LayoutInflater inflaterFor(@NonNull ViewGroup parent) {
        return LayoutInflater.from(parent.getContext());
    }

    /**
     * Matches with equals on the given event and returns 0 when no position matches.
     */
    public int indexOf(Event event) {
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            if (event.equals(getEvent(i))) {return i;}
        }
        return 0;
    }

    public void setDate(ZonedDateTime date) {
        updateData(events, date);
    }

    public void updateData(List<Event> newData, ZonedDateTime newDate) {
        // The diff is computed while the fields still hold the old state. They are replaced before
        // dispatch because the notify calls it triggers read getItemCount.
        EventDiffCallback diffCallback = new EventDiffCallback(date, newDate, events, newData);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);

        date = newDate;
        events = newData;

        diffResult.dispatchUpdatesTo(this);
    }

    public void setEvents(List<Event> events) {
        setEvents(events, date);
    }

    public void setEvents(List<Event> events, ZonedDateTime date) {
        updateData(events, date);
    }

    @Override
    public int getItemCount() {
        return events.size();
    }
}
