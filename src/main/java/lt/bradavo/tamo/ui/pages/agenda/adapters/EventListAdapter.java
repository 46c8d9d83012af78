/*
 * Builds the daily agenda list. updateData moves all-day events to the front, inserts break events
 * into gaps between consecutive events that reach the threshold, and passes the result to
 * EventAdapter. Each row's displayType selects one of three view types (1 regular, 2 all-day, 3
 * break). The view type picks the layout in createBinding and decides what EventViewHolder.bind
 * fills in. setBreakMinutes changes the threshold and runs the same steps again over the stored
 * events, and only regular rows pass clicks to the listener.
 */
package lt.bradavo.tamo.ui.pages.agenda.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lt.bradavo.tamo.AppDefaults;
import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.AgendaAllDayBinding;
import lt.bradavo.tamo.databinding.AgendaBreakBinding;
import lt.bradavo.tamo.databinding.AgendaItemBinding;
import lt.bradavo.tamo.helpers.BindingAdapters;
import lt.bradavo.tamo.helpers.DimensionUtils;
import lt.bradavo.tamo.models.data.Content;
import lt.bradavo.tamo.models.data.Event;
import lt.bradavo.tamo.utils.widgets.DashedLineDrawable;
import lt.bradavo.tamo.utils.widgets.styleable.StyleableView;

public class EventListAdapter extends EventAdapter<EventListAdapter.EventViewHolder> {

    private final OnEventClickListener listener;
    /**
     * Gap length in seconds at or above which a break row is inserted; minutes are multiplied by
     * 60 both here and in setBreakMinutes.
     */
    private long breakThreshold = AppDefaults.breakMinutes * 60;
    /**
     * One drawable object, set as the dash divider background on every break row.
     */
    private final DashedLineDrawable dashDividerDrawable;
    /**
     * One drawable object, set as the time divider background on every regular row.
     */
    private final DashedLineDrawable timeDividerDrawable;

    public interface OnEventClickListener {
        void onEventClick(Event event);
    }

    // ======================== Public methods ========================

    public EventListAdapter(Context context, OnEventClickListener listener) {
        super();
        this.listener = listener;
        timeDividerDrawable = new DashedLineDrawable(context);
        dashDividerDrawable = new DashedLineDrawable(context);
    }

    // ======================== Private methods ========================

    private ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType; any value other than 2 or 3 falls back to the
        // regular item layout.
        switch (viewType) {
            case 2:
                return AgendaAllDayBinding.inflate(inflaterFor(parent), parent, false);
            case 3:
                return AgendaBreakBinding.inflate(inflaterFor(parent), parent, false);
            default:
                return AgendaItemBinding.inflate(inflaterFor(parent), parent, false);
        }
    }

    /**
     * Returns a new list with all-day events first and regular events after them, each group in
     * input order; events for which neither isRegular nor isAllDay holds are left out. For
     * example, [regular A, all-day B, regular C] becomes [B, A, C].
     */
    private List<Event> splitRegularAndAllDay(List<Event> events) {
        List<Event> sortedEvents = events.stream()
                .filter(Event::isRegular)
                .collect(Collectors.toList());
        sortedEvents.addAll(
                0,
                events.stream()
                        .filter(Event::isAllDay)
                        .collect(Collectors.toList()));
        return sortedEvents;
    }

    /**
     * Walks adjacent pairs and measures from the earlier event's end to the later event's start; a
     * pair where either time is null gets no break. With a 15-minute threshold (900 s), A ending
     * at 10:00 and B starting at 10:20 are 1200 s apart, so a break from 10:00 to 10:20 goes
     * between them. After an insertion, the next pass pairs B with itself, measuring from its end
     * back to its start. For an event that ends after it starts, that value is negative and stays
     * below a non-negative threshold.
     */
    private List<Event> insertBreaks(List<Event> events) {
        // Breaks are added to a copy, so the list passed in is not modified.
        List<Event> extendedEvents = new ArrayList<>(events);
        int size = extendedEvents.size();
        if (size > 1) {
            Event item1 = extendedEvents.get(0);
            for (int i = 1; i < size; i++) {
                Event item2 = extendedEvents.get(i);
                // Despite its name, start1 holds the earlier event's end, which is where a break
                // would begin.
                ZonedDateTime start1 = item1.getEnd();
                ZonedDateTime start2 = item2.getStart();
                if (start1 != null && start2 != null) {
                    long diff = Duration.between(start1, start2).getSeconds();
                    if (diff >= breakThreshold) {
                        extendedEvents.add(
                                i,
                                Event.builder()
                                        .id(DimensionUtils.dayKey(start1, start2))
                                        .start(start1)
                                        .end(start2)
                                        .displayType("break")
                                        .build());
                        // the inserted break shifts the remaining events by one
                        size++;
                    }
                }
                item1 = item2;
            }
        }
        return extendedEvents;
    }

    // ======================== Overrides ========================

    @Override
    public void updateData(List<Event> events, ZonedDateTime date) {
        // The list is wrapped in a one-element stream only to chain the two steps. Reordering runs
        // before break insertion, so gaps are measured between neighbours in the reordered list.
        super.updateData(
                Stream.of(events)
                        .map(this::splitRegularAndAllDay)
                        .map(this::insertBreaks)
                        .findFirst().orElse(Collections.emptyList()),
                date);
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, int position) {
        // The stored event is passed through withDateTime with the adapter's current date, and the
        // returned event is what the holder binds.
        Event event = getEvent(position).withDateTime(date);
        holder.bind(event);
    }

    @NonNull
    @Override
    public EventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = createBinding(parent, viewType);
        return new EventViewHolder(binding);
    }

    public void setBreakMinutes(long minutes) {
        // Converts to seconds (10 minutes becomes 600) and runs updateData again over the
        // adapter's current events and date, so breaks are recomputed at once.
        this.breakThreshold = minutes * 60;
        updateData(this.events, this.date);
    }

    @Override
    public long getItemId(int position) {
        return getEvent(position).getId();
    }


    @Override
    public int getItemViewType(int position) {
        // A null displayType is handled before the switch, because switching on a null String
        // throws; it counts as regular.
        Event event = getEvent(position);
        if (event.getDisplayType() == null)
            return 1;
        switch (event.getDisplayType()) {
            case "allday":
                return 2;
            case "break":
                return 3;
            case "regular":
            default:
                return 1;
        }
    }

    /**
     * Holds the binding of whichever layout createBinding chose. bind looks up child views by id
     * inside it, so each group of lookups fits only its own view type.
     */
    class EventViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public EventViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onItemClick(final Event item, View view) {
            // Every row gets a click handler, but only view type 1 forwards the click; all-day and
            // break rows ignore it.
            int viewType = getItemViewType();
            switch (viewType) {
                case 1:
                    listener.onEventClick(item);
                    break;
            }
        }

        private void bindContent(@IdRes int rootViewId, Content content, String tag) {
            // findViewById returns null when the row's layout lacks the id; bind keeps each id to
            // the view type whose layout holds it.
            StyleableView view = binding.getRoot().findViewById(rootViewId);
            BindingAdapters.bindContent(view, content, tag, false);
        }

        public void bind(Event event) {
            binding.setVariable(7, event);
            // Replaces any click handler left from an earlier binding of this recycled view, so
            // the click reports the event now bound.
            binding.getRoot().setOnClickListener(view -> onItemClick(event, view));
            int viewType = getItemViewType();
            switch (viewType) {
                case 1:
                    bindContent(R.id.number, event.getEventIcon(), "base.event.list.icon");
                    bindContent(R.id.header, event.getEventLabel(), "base.event.list.header");
                    bindContent(R.id.card_title, event.getEventTitle(), "base.event.list.title");
                    bindContent(R.id.description, event.getEventDescription(), "base.event.list.description");
                    bindContent(R.id.right_top_icon_container, event.getRightTopIcon(), "base.event.right.top.icon");
                    bindContent(R.id.right_middle_icon_container, event.getRightMiddleIcon(), "base.event.right.middle.icon");
                    bindContent(R.id.right_bottom_icon_container, event.getRightBottomIcon(), "base.event.right.bottom.icon");
                    binding.getRoot().findViewById(R.id.time_divider).setBackground(timeDividerDrawable);
                    break;
                case 2:
                    bindContent(R.id.all_day_icon, event.getEventIcon(), "base.event.list.all.day.icon");
                    bindContent(R.id.all_day_title, event.getEventTitle(), "base.event.list.all.day.title");
                    break;
                case 3:
                    binding.getRoot().findViewById(R.id.dash_divider).setBackground(dashDividerDrawable);
                    break;
            }
            // Applies pending binding changes now, so the row shows the new event's values as soon
            // as bind returns rather than on the next frame.
            binding.executePendingBindings();
        }
    }
}
