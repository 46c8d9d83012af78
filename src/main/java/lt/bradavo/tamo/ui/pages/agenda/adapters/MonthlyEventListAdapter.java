/*
 * Shows events in a list where every row uses the monthly event layout. Each row fills four styled
 * slots, icon, label, title and subtitle, from the event's content objects, using its own style
 * tag for each slot. No click handler is attached to these rows.
 */
package lt.bradavo.tamo.ui.pages.agenda.adapters;

import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.MonthlyEventBinding;
import lt.bradavo.tamo.helpers.BindingAdapters;
import lt.bradavo.tamo.models.data.Content;
import lt.bradavo.tamo.models.data.Event;
import lt.bradavo.tamo.utils.widgets.styleable.StyleableView;

public class MonthlyEventListAdapter extends EventAdapter<MonthlyEventListAdapter.MonthlyEventViewHolder> {

    // ======================== Overrides ========================

    @Override
    public void onBindViewHolder(MonthlyEventViewHolder holder, int position) {
        // Binds the stored event as it is, without the withDateTime step that EventListAdapter
        // applies before binding.
        holder.bind(getEvent(position));
    }

    @Override
    public MonthlyEventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row is inflated from the same layout whatever viewType is.
        return new MonthlyEventViewHolder(MonthlyEventBinding.inflate(inflaterFor(parent), parent, false));
    }

    static class MonthlyEventViewHolder extends RecyclerView.ViewHolder {
        private final MonthlyEventBinding binding;

        public MonthlyEventViewHolder(MonthlyEventBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Finds the styleable view by id inside this row and passes it the content and a style tag
         * through BindingAdapters.bindContent; the last argument is always false here.
         */
        private void bindContent(@IdRes int rootViewId, Content content, String tag) {
            StyleableView view = binding.getRoot().findViewById(rootViewId);
            BindingAdapters.bindContent(view, content, tag, false);
        }

        /**
         * Each slot passes a tag of its own, distinct from the tags EventListAdapter uses for the
         * same content fields.
         */
        public void bind(Event event) {
            binding.setVariable(7, event);
            bindContent(R.id.all_day_icon, event.getEventIcon(), "base.event.list.all.day.monthly.icon");
            bindContent(R.id.all_day_label, event.getEventLabel(), "base.event.list.all.day.monthly.label");
            bindContent(R.id.all_day_title, event.getEventTitle(), "base.event.list.all.day.monthly.title");
            bindContent(R.id.all_day_subtitle, event.getEventSubtitle(), "base.event.list.all.day.monthly.subtitle");
        }
    }
}
