package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding on top of FrameBaseBinding that passes the container frame to its parent
 * constructor and also keeps it in its own public container field.
 */
public abstract class FrameBaseBinding2 extends FrameBaseBinding {
    // views
    public final FrameLayout container;

    protected FrameBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount, container);
        this.container = container;
    }
}
