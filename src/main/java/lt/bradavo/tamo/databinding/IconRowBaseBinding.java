/*
 * Base binding that exposes the views of an icon row (container, divider, icon and label) as
 * public final fields, each set once from the view a subclass passes in.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconRowBaseBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final View divider;
    public final ImageView icon;
    public final TextView label;
    
    protected IconRowBaseBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout container
        , View divider
        , ImageView icon
        , TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.divider = divider;
        this.icon = icon;
        this.label = label;
    }
}
