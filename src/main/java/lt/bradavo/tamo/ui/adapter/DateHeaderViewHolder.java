/*
 * Fills a date header row with the day of the month, the weekday name and a relative label, all
 * for one Date. The label reads today, yesterday or tomorrow relative to the Calendar given at
 * construction and otherwise falls back to the month name. Formatting goes through DateUtils
 * patterns, and the names are capitalized with StringUtils.
 */
package lt.bradavo.tamo.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Date;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.databinding.DateHeaderBinding;
import lt.bradavo.tamo.helpers.DateUtils;
import lt.bradavo.tamo.helpers.DrawableUtils;
import lt.bradavo.tamo.helpers.StringUtils;

public class DateHeaderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Reference day for the relative label, compared against each bound date.
     */
    protected Calendar today;
    protected DateHeaderBinding binding;

    public DateHeaderViewHolder(DateHeaderBinding binding, Calendar today) {
        super(binding.getRoot());
        this.binding = binding;
        this.today = today;
    }

    private Context getContext() {
        return this.itemView.getContext();
    }

    private String formatDayNumber(Date date) {
        return DateUtils.getFormat("d").format(date);
    }

    /**
     * Checks run in the order today, yesterday, tomorrow; any other date gets the standalone month
     * name from the LLLL pattern, capitalized.
     */
    private String getRelativeLabel(Date date) {
        String out = null;
        if (DateUtils.isSameCalendarDay(today, date)) {
            out = DrawableUtils.getStringOrEmpty(getContext(), R.string.today);
        } else if (DateUtils.isYesterday(today, date)) {
            out = DrawableUtils.getStringOrEmpty(getContext(), R.string.yesterday);
        } else if (DateUtils.isTomorrow(today, date)) {
            out = DrawableUtils.getStringOrEmpty(getContext(), R.string.tomorrow);
        } else {
            out = StringUtils.capitalize(DateUtils.getFormat("LLLL").format(date));
        }
        return out;
    }

    private String formatWeekday(Date date) {
        return StringUtils.capitalize(DateUtils.getFormat("EEEE").format(date));
    }

    protected void bind(Date d) {
        // A null date leaves the views showing whatever text they held before.
        if (d == null) return;
        this.binding.titleView.setText(formatDayNumber(d));
        this.binding.detailView.setText(formatWeekday(d));
        this.binding.subtitleView.setText(getRelativeLabel(d));
        this.binding.subtitleView.setBackground(DrawableUtils.loadDrawable(getContext(), R.drawable.background_date_header_tag));
    }

}
