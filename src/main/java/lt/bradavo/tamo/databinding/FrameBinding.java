package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Toolbar over a content frame (activity_filter). Only the included toolbar binding is kept.
 */
public abstract class FrameBinding extends ViewDataBinding {

    // views
    public final ToolbarBinding content;

    /**
     * The parameter order, container then content, must match the super call of the concrete
     * binding.
     */
    protected FrameBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, ToolbarBinding content) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
    }
}
