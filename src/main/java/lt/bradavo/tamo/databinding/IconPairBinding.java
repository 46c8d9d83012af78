/*
 * Abstract binding for a layout with two ImageViews, a LinearLayout content area and a TextView
 * label, kept as public final fields set by the protected constructor. A concrete subclass
 * supplies the mapped views, and there are no variables or binding logic here.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconPairBinding extends ViewDataBinding {
    // views
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final LinearLayout contentLayout;
    public final TextView label;

    protected IconPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , ImageView firstIcon
        , ImageView secondIcon
        , LinearLayout contentLayout
        , TextView label) {
            super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.contentLayout = contentLayout;
        this.label = label;
    }
}
