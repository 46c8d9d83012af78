/*
 * Abstract binding for a list card with title, count, date and footer text views around a
 * LinearLayout list container. Subclasses hand the views to the constructor by position, and it
 * keeps five of them as public fields.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.utils.widgets.EmptyState;

public abstract class ListEmptyBinding extends ViewDataBinding {

    // views
    public final TextView titleView;
    public final LinearLayout listContainer;
    public final TextView countView;
    public final TextView dateView;
    public final TextView footerView;

    /**
     * The countLabel and total arguments become countView and footerView.
     */
    protected ListEmptyBinding(Object bindingComponent, View root, int localFieldCount, TextView title, EmptyState empty, LinearLayout container, TextView countLabel, LinearLayout cards, TextView date, TextView total) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = title;
        this.listContainer = container;
        this.countView = countLabel;
        this.dateView = date;
        this.footerView = total;
    }


}
