package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.kizitonwose.calendarview.CalendarView;

/**
 * Week strip of the daily agenda (fragment_agenda_daily_header); the calendar is the root.
 */
public abstract class CalendarBinding extends ViewDataBinding {

    // views
    public final CalendarView calendarView;

    /**
     * The calendar is the root view, so no other view is kept.
     */
    protected CalendarBinding(Object bindingComponent, View root, int localFieldCount, CalendarView calendarView) {
        super(bindingComponent, root, localFieldCount);
        this.calendarView = calendarView;
    }
}
