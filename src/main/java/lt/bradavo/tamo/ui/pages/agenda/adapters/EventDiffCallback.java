/*
 * Tells DiffUtil how an old and a new event list differ. Rows are matched by event id, and a
 * matched row counts as unchanged only when its active state is the same, checked at oldTime for
 * the old event and at newTime for the new one.
 */
package lt.bradavo.tamo.ui.pages.agenda.adapters;

import androidx.recyclerview.widget.DiffUtil;

import java.time.ZonedDateTime;
import java.util.List;

import lt.bradavo.tamo.models.data.Event;

public class EventDiffCallback extends DiffUtil.Callback {

    ZonedDateTime oldTime;
    ZonedDateTime newTime;
    List<Event> oldItems;
    List<Event> newItems;

    public EventDiffCallback(ZonedDateTime oldTime, ZonedDateTime newTime, List<Event> oldItems, List<Event> newItems) {
        this.oldTime = oldTime;
        this.newTime = newTime;
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Only the active flag is compared, so other changes to a matched event do not by
        // themselves mark its row as changed.
        return (oldItems.get(oldItemPosition).isActive(oldTime) == newItems.get(newItemPosition).isActive(newTime));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldItems.get(oldItemPosition).getId() == newItems.get(newItemPosition).getId();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }
}
