/*
 * Base for bindings with a single text label and a click listener, which each subclass accepts
 * through its own setClickListener.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ClickableBaseBinding extends ViewDataBinding {

    public final TextView label;

    protected View.OnClickListener clickListener;

    protected ClickableBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label) {

        super(_bindingComponent, _root, _localFieldCount);

        this.label = label;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
