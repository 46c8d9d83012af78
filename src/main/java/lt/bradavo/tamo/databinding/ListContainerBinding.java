/*
 * Abstract binding that exposes a frame, a linear container and an included loading binding;
 * subclasses pass their mapped views to the constructor, which stores each one under the field of
 * the same name.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Frame holding a linear container that code fills, with a loading include
 * (layout_subscription_controls).
 */
public abstract class ListContainerBinding extends ViewDataBinding {

    // views
    public final LinearLayout container;
    public final FrameLayout frame;
    public final LayoutLoadingBinding loadingState;

    protected ListContainerBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container, FrameLayout frame, LayoutLoadingBinding loadingState) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.frame = frame;
        this.loadingState = loadingState;
    }
}
