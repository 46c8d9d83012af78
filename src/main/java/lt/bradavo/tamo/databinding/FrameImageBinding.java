/*
 * Abstract base for a frame-with-image binding that forwards the component, root view and local
 * field count to ViewDataBinding and keeps no view fields of its own.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Skeleton of frame with image.
 */
public abstract class FrameImageBinding extends ViewDataBinding {
    protected FrameImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout root, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
