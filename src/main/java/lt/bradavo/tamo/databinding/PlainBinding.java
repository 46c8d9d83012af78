package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Layout with no bound view besides its root (li_schedule_item).
 */
public abstract class PlainBinding extends ViewDataBinding {

    /**
     * There are no view fields, so subclasses bind nothing beyond the root.
     */
    protected PlainBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
