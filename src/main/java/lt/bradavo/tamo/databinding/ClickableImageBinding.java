/*
 * Abstract base that gives subclasses an image and a text view and leaves applying the click
 * listener to them; mClickListener is the protected field they can keep it in.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Skeleton of clickable image layout with label.
 */
public abstract class ClickableImageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView mIcon;
    @NonNull
    public final android.widget.TextView mTitle;

    protected ClickableImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mIcon = icon;
        this.mTitle = title;
    }
    /**
     * Each subclass decides how the listener is stored and attached to the views.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @Nullable
    protected View.OnClickListener mClickListener;
}
