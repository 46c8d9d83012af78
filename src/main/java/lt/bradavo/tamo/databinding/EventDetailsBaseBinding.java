/*
 * Base binding for the event details layout. It exposes eleven views as public fields and keeps an
 * Event and a PeriodSummaryResponse, which subclasses receive through setEvent and setSummary.
 * getEvent returns whatever the event field holds.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.models.data.Event;
import lt.bradavo.tamo.models.response.PeriodSummaryResponse;
import lt.bradavo.tamo.utils.widgets.styleable.StyleableContentView;

public abstract class EventDetailsBaseBinding extends ViewDataBinding {

    public final ImageView avatar;

    public final StyleableContentView attachmentView;

    public final StyleableContentView detailsView;

    public final StyleableContentView header;

    public final StyleableContentView homeworkView;

    public final StyleableContentView notesView;

    public final View divider;

    public final LinearLayout detailsRow;

    public final LinearLayout filesRow;

    public final TextView titleView;

    public final TextView timeView;

    protected Event event;

    protected PeriodSummaryResponse summary;

    /**
     * The parameter order (header, avatar, divider, detailsView, and so on) does not match the
     * field declaration order, so subclasses must pass their views in parameter order.
     */
    protected EventDetailsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, StyleableContentView header, ImageView avatar, View divider, StyleableContentView detailsView, LinearLayout detailsRow, StyleableContentView notesView, StyleableContentView homeworkView, LinearLayout filesRow, StyleableContentView attachmentView, TextView titleView, TextView timeView) {

        super(_bindingComponent, _root, _localFieldCount);

        this.header = header;

        this.avatar = avatar;

        this.divider = divider;

        this.detailsView = detailsView;

        this.detailsRow = detailsRow;

        this.notesView = notesView;

        this.homeworkView = homeworkView;

        this.filesRow = filesRow;

        this.attachmentView = attachmentView;

        this.titleView = titleView;

        this.timeView = timeView;
    }

    /**
     * Returns null until a subclass assigns the event field.
     */
    public Event getEvent() {

        return event;
    }

    public abstract void setEvent(Event event);

    public abstract void setSummary(PeriodSummaryResponse summary);
}
