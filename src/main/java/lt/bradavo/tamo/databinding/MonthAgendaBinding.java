/*
 * Abstract binding base for a monthly agenda layout. It holds a RecyclerView list, a LinearLayout
 * container, title and subtitle text views, an icon and a MonthlyCalendarView. The constructor
 * passes the wrap, root and field count to ViewDataBinding and then stores all six views.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

public abstract class MonthAgendaBinding extends androidx.databinding.ViewDataBinding {
    // views
    public final androidx.recyclerview.widget.RecyclerView list;
    public final android.widget.LinearLayout container;
    public final android.widget.TextView title;
    public final android.widget.ImageView icon;
    public final android.widget.TextView subtitle;
    public final lt.bradavo.tamo.ui.pages.agenda.MonthlyCalendarView calendar;

    protected MonthAgendaBinding(Object _wrap, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView list, android.widget.LinearLayout container, android.widget.TextView title, android.widget.ImageView icon, android.widget.TextView subtitle, lt.bradavo.tamo.ui.pages.agenda.MonthlyCalendarView calendar) {
        super(_wrap, _root, _localFieldCount);
        this.list = list;
        this.container = container;
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.calendar = calendar;
    }
}
