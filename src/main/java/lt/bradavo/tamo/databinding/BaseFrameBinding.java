package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * A single frame (fragment_more); the root is the frame itself.
 */
public abstract class BaseFrameBinding extends ViewDataBinding {

    // views
    public final FrameLayout container;

    /**
     * Only the frame is kept; there is no other view to reach.
     */
    protected BaseFrameBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
