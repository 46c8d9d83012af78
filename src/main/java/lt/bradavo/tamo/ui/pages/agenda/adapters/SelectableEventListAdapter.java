/*
 * Lists regular events as rows of small badge dots, with at most one event marked as selected.
 * setSelectedEvent records the selection and refreshes the previous and the new row.
 * onBindViewHolder marks a row whose event equals the selected one, shown as a shadow on the hour
 * text. Clicking a row only reports the event to OnEventSelectedListener; the row becomes selected
 * when selectItem or setSelectedEvent is called.
 */
package lt.bradavo.tamo.ui.pages.agenda.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.time.ZonedDateTime;
import java.util.List;
import java.util.stream.Collectors;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.AgendaHourBinding;
import lt.bradavo.tamo.helpers.DimensionUtils;
import lt.bradavo.tamo.helpers.DrawableUtils;
import lt.bradavo.tamo.models.data.Content;
import lt.bradavo.tamo.models.data.Event;
import lt.bradavo.tamo.utils.style.StyleUtils;

public class SelectableEventListAdapter extends EventAdapter<SelectableEventListAdapter.SelectableEventViewHolder> {

    private final OnEventSelectedListener listener;
    /**
     * Null until the first non-null selection. It is compared with row events by equals, so the
     * mark carries over after updateData as long as an equal event is still listed.
     */
    private Event selectedEvent;

    public interface OnEventSelectedListener {

        void onEventSelected(Event event);
    }

    // ======================== Public methods ========================

    public SelectableEventListAdapter(OnEventSelectedListener listener) {
        super();
        this.listener = listener;
    }

    // ======================== Overrides ========================

    @Override
    public void updateData(List<Event> events, ZonedDateTime time) {
        // Non-regular events are dropped before the base class stores the list, so positions count
        // regular events only.
        super.updateData(
                events.stream().filter(Event::isRegular)
                        .collect(Collectors.toList()),
                time);
    }

    @Override
    public void onBindViewHolder(SelectableEventViewHolder holder, int position) {
        holder.bind(getEvent(position), selectedEvent != null && selectedEvent.equals(getEvent(position)));
    }

    @NonNull
    @Override
    public SelectableEventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectableEventViewHolder(AgendaHourBinding.inflate(inflaterFor(parent), parent, false));
    }

    public void selectItem(int position) {
        // Position-based form of setSelectedEvent.
        setSelectedEvent(getEvent(position));
    }

    /**
     * A null event leaves the selection unchanged. Both the old and the new row are refreshed, so
     * the old one loses its shadow and the new one gains it; reselecting the same event refreshes
     * that row twice.
     */
    public void setSelectedEvent(Event event) {
        if (event != null) {
            Event prevEvent = selectedEvent;
            selectedEvent = event;
            int prevPosition;
            if (prevEvent != null) {
                prevPosition = indexOf(prevEvent);
                notifyItemChanged(prevPosition);
            }
            int newPosition = indexOf(selectedEvent);
            notifyItemChanged(newPosition);
        }
    }

    class SelectableEventViewHolder extends RecyclerView.ViewHolder {

        private AgendaHourBinding binding;

        public SelectableEventViewHolder(AgendaHourBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Builds a 5 dp square with the circle background, a 2 dp right margin and 2 dp elevation,
         * styled from the badge content's key, content type and style reference.
         */
        private ImageView createBadgeView(Context context, Content content) {
            ImageView badgeView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DimensionUtils.dpToPx(context, 5),
                    DimensionUtils.dpToPx(context, 5));
            params.setMargins(0, 0, DimensionUtils.dpToPx(context, 2), 0);
            badgeView.setLayoutParams(params);
            badgeView.setElevation(DimensionUtils.dpToPx(context, 2));
            DrawableUtils.setBackgroundRes(badgeView, R.drawable.ic_circle);
            StyleUtils.setStyle(badgeView,
                    content.getKey(),
                    null,
                    content.getContentType(),
                    content.getStyleRef());
            return badgeView;
        }

        private void onBadgeClick(Event event, View view) {
            listener.onEventSelected(event);
        }

        private void bindBadges(List<Content> badges) {
            // Badge views are rebuilt from scratch on each bind, since a recycled row may still
            // hold the previous event's badges.
            binding.mRootView.removeAllViews();
            for (Content badge : badges) {
                binding.mRootView.addView(createBadgeView(binding.getRoot().getContext(), badge));
            }
            // Redraws the container after its children change.
            binding.mRootView.invalidate();
        }

        public void bind(Event event, boolean isSelected) {
            binding.setVariable(7, event);
            binding.setVariable(12, isSelected);
            // When an event has no badges, the old badge views are removed.
            if (event != null && event.getBadges() != null)
                bindBadges(event.getBadges());
            else
                binding.mRootView.removeAllViews();
            // A click reports the event to the listener and does not change the selection here.
            binding.getRoot().setOnClickListener(view -> onBadgeClick(event, view));
            // The shadow is cleared on unselected rows too, so a recycled row that was once
            // selected does not keep its shadow.
            if (isSelected)
                binding.mHourView.setShadowLayer(1.0F, 1.0F, 1.0F, Color.parseColor("#33000000"));
            else
                binding.mHourView.getPaint().clearShadowLayer();
        }
    }
}
