/*
 * Base binding that exposes the label text view of a clickable item and gives subclasses a
 * protected click listener field; the root and the observed-field count go to ViewDataBinding.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ClickableTextBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView labelView;

    protected View.OnClickListener mClickListener;

    protected ClickableTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.widget.TextView labelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
    }

}
