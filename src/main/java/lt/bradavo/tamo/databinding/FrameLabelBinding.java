/*
 * Abstract base that exposes a frame container and its label as public final fields. They are set
 * once in the constructor, so subclasses and callers can reach both views directly.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Skeleton of frame with label.
 */
public abstract class FrameLabelBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout mContainer;
    @NonNull
    public final android.widget.TextView mLabel;

    protected FrameLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container, android.widget.TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mContainer = container;
        this.mLabel = label;
    }
}
