package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Abstract binding that exposes one FlowLayout from org.apmem.tools as a public field, stored by
 * its constructor, with no variables or binding logic.
 */
public abstract class FlowBinding extends ViewDataBinding {
    // views
    public final FlowLayout flowLayout;

    protected FlowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FlowLayout flowLayout) {
            super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
    }
}
