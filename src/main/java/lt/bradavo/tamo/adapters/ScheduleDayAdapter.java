/*
 * Lists schedule entries grouped by weekday: each change of day number inserts a header that holds
 * the plain Integer day, followed by one row per ScheduleDay. Header rows map day numbers 1 to 4
 * to Monday to Thursday strings and every other value to Friday. Entry rows hand their ScheduleDay
 * and the showDetails flag to the item layout's day view. findDayPosition scans the built rows to
 * find where a given day's header sits. No footer rows are produced here.
 */
package lt.bradavo.tamo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.DateHeaderBinding;
import lt.bradavo.tamo.databinding.ScheduleDayBase;
import lt.bradavo.tamo.ui.adapter.SectionBuilder;
import lt.bradavo.tamo.ui.adapter.SectionItem;
import lt.bradavo.tamo.ui.adapter.SectionedAdapter;
import lt.bradavo.tamo.models.realm.ScheduleDay;

public class ScheduleDayAdapter extends SectionedAdapter<ScheduleDay, ScheduleDay> {

    /**
     * Used for the weekday and placeholder strings in header holders.
     */
    private Context context;

    /**
     * Passed with every ScheduleDay to the row's day view.
     */
    private boolean showDetails;

    public ScheduleDayAdapter(Context context, boolean showDetails) {
        // Any two headers in the same section return 1; every other pair returns -1, so 0 is never
        // returned here.
        super(context, ScheduleDay.COMPARATOR_OBJECT, (item1, item2) -> {
            if (item1.isHeader() && item2.isHeader()) {
                if(item1.getSection()==item2.getSection()){
                    return 1;
                }
            }
            return -1;
        });

        this.context = context;
        this.showDetails = showDetails;
    }
    
    /**
     * Data must be ordered by day. Days 1, 1, 2 give header(1), item, item, header(2), item.
     */
    @Override
    protected List<SectionItem> buildItems(List<ScheduleDay> data) {

        int count = data.size();
        SectionBuilder builder = SectionBuilder.create(count > 0);


        // Starts at 0, so the first entry gets a header whenever its day is nonzero.
        int lastDay = 0;
        for (int i=0; i < count; i++){
            ScheduleDay schedule = data.get(i);
            if(lastDay != schedule.getDay()) {
                lastDay = schedule.getDay();
                // The header value is the Integer day, not a ScheduleDay; DateHeaderHolder and
                // findDayPosition both rely on that.
                builder.addHeader(lastDay);
            }
            builder.addItem(schedule);
        }

        return builder.getEntries();
    }
    
    /**
     * Rows get their ScheduleDay; headers get the whole SectionItem so they can read the Integer
     * day.
     */
    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, SectionItem item, int position) {
        if (holder instanceof ScheduleDayHolder) {
            ((ScheduleDayHolder)holder).bind((ScheduleDay) item.getValue());
        }else if (holder instanceof DateHeaderHolder) {
            ((DateHeaderHolder) holder).bind(item);
        }
    }


    @Override
    protected RecyclerView.ViewHolder createSubheaderViewHolder(ViewGroup parent) {
        // Headers use the base date header layout but are bound by this adapter's own holder.
        DateHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.li_base_date_header, parent, false);
        return new DateHeaderHolder(binding);
    }
    
    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        ScheduleDayBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.li_schedule_day_item, parent, false);
        return new ScheduleDayHolder(binding);
    }

    private class ScheduleDayHolder extends RecyclerView.ViewHolder {
        private ScheduleDayBase binding;

        public ScheduleDayHolder(ScheduleDayBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(ScheduleDay schedule) {
            binding.dayView.setScheduleDay(schedule, showDetails);
        }
    }

    private class DateHeaderHolder extends RecyclerView.ViewHolder {

        private DateHeaderBinding binding;

        /**
         * The placeholder text set here is replaced on every bind.
         */
        public DateHeaderHolder(DateHeaderBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            binding.detailView.setText(context.getString(R.string.past_home_work));
        }

        /**
         * The value is unboxed straight to int, so it must be the Integer stored by buildItems.
         */
        public void bind(SectionItem item) {
            int value = (int) item.getValue();

            String day;

            switch (value) {
                case 1:
                    day = context.getString(R.string.monday);
                    break;
                case 2:
                    day = context.getString(R.string.tuesday);
                    break;
                case 3:
                    day = context.getString(R.string.wednesday);
                    break;
                case 4:
                    day = context.getString(R.string.thursday);
                    break;
                // Any value other than 1 to 4, including 5 or 0, is labelled Friday.
                default:
                    day = context.getString(R.string.friday);
                    break;
            }

            this.binding.detailView.setText(day);
        }
    }

    /**
     * Linear scan over all built rows. It returns the index of the first header whose day equals
     * the argument, or 0 when none does, which is also the top of the list.
     */
    public int findDayPosition(int day) {
        int itemCount = getItemCount();

        for (int i = 0; i < itemCount; i++) {
            SectionItem item = getItemAt(i);
            if (item != null) {
                // Only header rows carry an Integer; ScheduleDay rows are skipped before the cast.
                if (!item.isHeader()) {
                    continue;
                }

                int key = (Integer) item.getValue();
                if (key == day) {
                    return i;
                }
            }
        }

        return 0;
    }
}
