/*
 * Abstract binding whose layout is a single ScheduleDayView, exposed as a final public field and
 * set by ScheduleDayBinding.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.utils.widgets.ScheduleDayView;

public abstract class ScheduleDayBase extends ViewDataBinding {

    public final ScheduleDayView dayView;

    protected ScheduleDayBase(Object bindingComponent, View root, int localFieldCount
            , ScheduleDayView dayView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dayView = dayView;
    }

}
