/*
 * Lists events as a sectioned list. buildItems turns the ordered events into a flat run of date
 * headers, optional per-student subheaders added as footers, and event rows, and the three create
 * methods supply a holder for each kind. bindItem routes each entry to its holder by holder class.
 * The lambda passed to the base class tells whether two header or footer entries show the same
 * thing, by day for headers and by student id for footers.
 */
package lt.bradavo.tamo.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.DateHeaderBinding;
import lt.bradavo.tamo.databinding.IconTitleItemBinding2;
import lt.bradavo.tamo.databinding.StudentHeaderBinding;
import lt.bradavo.tamo.ui.adapter.DateHeaderViewHolder;
import lt.bradavo.tamo.ui.adapter.SectionBuilder;
import lt.bradavo.tamo.ui.adapter.SectionItem;
import lt.bradavo.tamo.ui.adapter.SectionedAdapter;
import lt.bradavo.tamo.helpers.DateUtils;
import lt.bradavo.tamo.helpers.DrawableUtils;
import lt.bradavo.tamo.helpers.StringUtils;
import lt.bradavo.tamo.models.realm.Event;

public class EventAdapter extends SectionedAdapter<Event, Event> {
    /**
     * Each of the three icon getters passes this map to DrawableUtils.getCachedDrawable, together
     * with an icon and a tint color resource.
     */
    private Map<Integer, Drawable> drawableCache = new androidx.collection.ArrayMap<>();

    private Calendar calendar;
    private boolean groupByStudent;

    /**
     * calendar goes to every date header holder, and groupByStudent decides whether buildItems
     * inserts student subheaders.
     */
    public EventAdapter(Context context, Calendar calendar, boolean groupByStudent) {
        super(context, Event.COMPARATOR_OBJECT, (l, r) -> {
            // 1: both entries match, 0: they differ, -1: not compared here
            if ((r.isHeader()) || (r.isFooter() && l.isHeader())
                    || (l.isFooter()))
            {
                Event lt = (Event) l.getValue();
                Event ln = (Event) r.getValue();

                // Missing or invalid events, entries from different sections, and header-footer
                // pairs all fall through to -1.
                if (lt != null && ln != null && lt.isValid() && ln.isValid()) {
                    if (l.isHeader() && r.isHeader() && l.getSection() == r.getSection()) {
                        return DateUtils.isSameDay(lt.getDateFrom(), ln.getDateFrom()) ?
                                1 : 0;
                    } else if (l.isFooter() && r.isFooter() && l.getSection() == r.getSection()) {
                        return lt.getStudentId() == ln.getStudentId() ? 1 : 0;
                    }
                }
            }

            return -1;
        });

        this.groupByStudent = groupByStudent;
        this.calendar = calendar;
    }

    private Drawable getAttentionIcon() {
        return DrawableUtils.getCachedDrawable(getContext(), drawableCache,
                R.drawable.ic_event_attention, R.color.orange);
    }

    private Drawable getHolidayIcon() {
        return DrawableUtils.getCachedDrawable(getContext(), drawableCache,
                R.drawable.ic_event_holiday, R.color.black_blue);
    }

    private Drawable getMeetingIcon() {
        return DrawableUtils.getCachedDrawable(getContext(), drawableCache,
                R.drawable.ic_event_meeting, R.color.blue_gray);
    }

    /**
     * Items must be sorted by start date, and by student within a date when grouping, because a
     * header or footer is emitted only when the value changes. With grouping on, day 1 A, day 1 A,
     * day 1 B, day 2 A gives header, footer A, item, item, footer B, item, header, footer A, item.
     */
    @Override
    protected List<SectionItem> buildItems(List<Event> items) {
        int size = items.size();
        SectionBuilder sb = SectionBuilder.create(size > 0 && groupByStudent);
        Date pre = null;
        long preStudentId = 0;
        for (int i = 0; i < size; ++i) {
            Event cur = items.get(i);
            // Dates are compared exactly with compareTo, so two times on one day start separate
            // headers, while the diffing lambda compares headers by day.
            if (pre == null || cur != null && pre.compareTo(cur.getDateFrom()) != 0) {
                pre = cur.getDateFrom();
                sb.addHeader(cur);
                // Resetting to 0, the marker for no student yet, forces a student subheader for
                // the first event of each new date.
                preStudentId = 0;
            }

            if (groupByStudent && (preStudentId == 0 || cur != null && preStudentId != cur.getStudentId())) {
                preStudentId = cur.getStudentId();
                sb.addFooter(cur);
            }

            sb.addItem(cur);
        }

        return sb.getEntries();
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, SectionItem item, int position) {
        // Holders are told apart by class, so each create method must return the matching holder
        // type for its row to be bound.
        if (holder instanceof EventViewHolder) {
            ((EventViewHolder)holder).bind((Event) item.getValue());
        } else if (holder instanceof StudentEventViewHolder){
            ((StudentEventViewHolder) holder).bind((Event) item.getValue());
        } else if (holder instanceof EventAdapter.DayHeaderViewHolder){
            ((EventAdapter.DayHeaderViewHolder) holder).bind((Event) item.getValue());
        }

    }

    @Override
    protected RecyclerView.ViewHolder createSubheaderViewHolder(ViewGroup parent) {
        return new EventAdapter.DayHeaderViewHolder(DateHeaderBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent,
                        false), calendar);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        IconTitleItemBinding2 binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.li_event_item,
                        parent, false);

        return new EventViewHolder(binding);
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        return new StudentEventViewHolder(StudentHeaderBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent,
                        false));
    }

    /**
     * Student subheader row, built through the footer slot of the base adapter and showing the
     * student's first name.
     */
    private class StudentEventViewHolder extends RecyclerView.ViewHolder {
        private StudentHeaderBinding binding;

        public StudentEventViewHolder(StudentHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Event event) {
            binding.title.setText(String.valueOf(event.getStudentFirstName()));
        }
    }

    private class EventViewHolder extends RecyclerView.ViewHolder {
        private IconTitleItemBinding2 binding;

        public EventViewHolder(IconTitleItemBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Event event) {
            if (binding != null && event != null) {
                binding.subtitle.setText(event.getTitle());
                // Time and text are joined with a comma, skipping empty parts, and the title line
                // is hidden when both are empty.
                String times = StringUtils.joinNonEmptyArray(", ", event.getTime(), event.getText());
                binding.title.setVisibility(TextUtils.isEmpty(times) ? View.GONE : View.VISIBLE);
                binding.title.setText(times);

                // Types 1, 2 and 3 pick the attention, holiday and meeting icons. Any other type
                // leaves the icon view as it was.
                switch (event.getType()) {
                    case 1:
                        binding.icon.setImageDrawable(getAttentionIcon());
                        break;
                    case 2:
                        binding.icon.setImageDrawable(getHolidayIcon());
                        break;
                    case 3:
                        binding.icon.setImageDrawable(getMeetingIcon());
                        break;
                }
            }
        }
    }

    /**
     * Binds the event's start date through the shared date header holder, using the adapter's
     * calendar.
     */
    public class DayHeaderViewHolder extends DateHeaderViewHolder {

        public DayHeaderViewHolder(DateHeaderBinding dateBinding, Calendar calendar) {
            super(dateBinding, calendar);
        }

        public void bind(Event event) {
            super.bind(event.getDateFrom());
        }
    }
}
