/*
 * Holds the four views of a calendar day layout as public final fields that callers fill in; the
 * constructor only stores the views the subclass found.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CalendarDayBaseBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final TextView titleView;

    /**
     * Parameter order differs from field order: titleView comes third, so subclasses must pass
     * their views in this order.
     */
    protected CalendarDayBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, ImageView leftIcon, TextView titleView, ImageView rightIcon) {

        super(_bindingComponent, _root, _localFieldCount);

        this.container = container;

        this.leftIcon = leftIcon;

        this.titleView = titleView;

        this.rightIcon = rightIcon;
    }
}
