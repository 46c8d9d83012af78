/*
 * Abstract base that keeps the included ToolbarBinding in a public final field. Callers reach the
 * toolbar's binding through it, and its toolbar field gives them the Toolbar view.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Skeleton of toolbar container layout.
 */
public abstract class ToolbarContainerBinding2 extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbar;

    protected ToolbarContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container, ImageView promoImage, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
