/*
 * Abstract binding for a row with an icon and a title that accepts a click listener variable. The
 * views are stored as public fields by the protected constructor. Storing the listener in the
 * protected clickListener field and delivering it to views is left to each concrete subclass
 * through setClickListener.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ClickableIconBinding extends ViewDataBinding {
    // views
    public final ImageView icon;
    public final TextView title;
    // variables
    protected View.OnClickListener clickListener;

    protected ClickableIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView title) {
            super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    public abstract void setClickListener(View.OnClickListener ClickListener);
}
