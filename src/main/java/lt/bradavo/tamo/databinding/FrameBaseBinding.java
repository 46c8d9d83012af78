/*
 * Base binding that keeps one public final FrameLayout, passed in by a subclass and stored
 * unchanged.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    
    protected FrameBaseBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout frameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
    }
}
