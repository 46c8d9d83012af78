/*
 * Base for bindings of a frame that holds a linear container which code fills; a subclass maps the
 * views and passes both into these fields.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Frame holding a linear container that code fills (layout_payment_controls).
 */
public abstract class BaseContainerBinding extends ViewDataBinding {

    // views
    public final LinearLayout container;
    public final FrameLayout frame;

    /**
     * The caller must pass the container and the frame in this order, the order in which they are
     * stored.
     */
    protected BaseContainerBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, FrameLayout frame) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.frame = frame;
    }
}
