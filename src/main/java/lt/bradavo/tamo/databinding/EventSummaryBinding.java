/*
 * Abstract binding for an event summary row with title, subtitle, marks, average, value and status
 * views. Concrete subclasses receive a PeriodSummary and an Event through the two abstract setters
 * and bind them to those views. The styleable and plain text views are kept exactly as the layout
 * passes them.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.models.data.Event;
import lt.bradavo.tamo.models.data.PeriodSummary;
import lt.bradavo.tamo.utils.widgets.styleable.StyleableTextView;

public abstract class EventSummaryBinding extends ViewDataBinding {

    /**
     * Summary for the period, held for subclasses that implement setPeriodSummary.
     */
    protected PeriodSummary mPeriodSummary;

    /**
     * Event held for subclasses that implement setEvent.
     */
    protected Event mEvent;

    // views
    public final StyleableTextView titleView;
    public final TextView subtitleView;
    public final StyleableTextView marksView;
    public final StyleableTextView averageView;
    public final StyleableTextView valueView;
    public final TextView statusView;

    /**
     * Only six of the passed views are kept as fields, each under the name of its parameter.
     */
    protected EventSummaryBinding(Object bindingComponent, View root, int localFieldCount, StyleableTextView titleView, TextView subtitleView, StyleableTextView marksView, ImageView imageMark, ImageView imageMarkHolder, StyleableTextView averageView, StyleableTextView valueView, TextView statusView, View shimmer, View valueContainer) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.marksView = marksView;
        this.averageView = averageView;
        this.valueView = valueView;
        this.statusView = statusView;
    }

    /**
     * Abstract, so how the summary reaches the views is decided by the concrete subclass.
     */
    public abstract void setPeriodSummary(PeriodSummary periodSummary);

    public abstract void setEvent(Event event);

}
