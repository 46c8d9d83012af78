package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Three texts of an award row (li_award_item): the icon text, the value and the title.
 */
public abstract class ThreeTextBinding extends ViewDataBinding {

    // views
    public final TextView first;
    public final TextView second;
    public final TextView third;

    /**
     * All three are final and set only here. Which view is first, second or third depends on the
     * order the subclass passes them.
     */
    protected ThreeTextBinding(Object bindingComponent, View root, int localFieldCount, TextView first, TextView second, TextView third) {
        super(bindingComponent, root, localFieldCount);
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
