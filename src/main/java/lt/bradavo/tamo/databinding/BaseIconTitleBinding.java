/*
 * Base for the notification row binding: a subclass maps the views and passes the three texts up,
 * and the click listener is stored by the subclass's setClickListener. inflate creates the row
 * from li_notification_item through the data binding default component.
 */
package lt.bradavo.tamo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.utils.widgets.styleable.StyleableContentView;

/**
 * Notification row: an icon (found by id) and three texts, clickable as a whole. It inflates
 * li_notification_item.
 */
public abstract class BaseIconTitleBinding extends ViewDataBinding {

    // views
    public final TextView dateText;
    public final TextView titleText;
    public final TextView valueText;

    // variables
    protected View.OnClickListener clickListener;

    /**
     * The three texts are stored in the order the subclass passes them: date, title, then value.
     */
    protected BaseIconTitleBinding(Object bindingComponent, View root, int localFieldCount, StyleableContentView iconView, TextView dateText, TextView titleText, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.dateText = dateText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    /**
     * Subclasses store the listener in clickListener so that the whole row can be bound as
     * clickable.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    public static BaseIconTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal goes through the registered binding mapper, so the returned object is
        // whichever BaseIconTitleBinding subclass is mapped to li_notification_item.
        return ViewDataBinding.inflateInternal(inflater, R.layout.li_notification_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
