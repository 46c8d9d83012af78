/*
 * Abstract base that only forwards the binding component, root view and local field count to
 * ViewDataBinding; its subclasses keep their own view references.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Skeleton of frame layout.
 */
public abstract class FrameBinding3 extends ViewDataBinding {
    protected FrameBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
