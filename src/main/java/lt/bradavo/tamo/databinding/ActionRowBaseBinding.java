/*
 * Holds typed references to the views of an action row (a leading icon, a label, a second action
 * icon and their container), plus two click listeners that subclasses can bind.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionRowBaseBinding extends ViewDataBinding {
    public final ImageView icon;
    public final RelativeLayout container;
    public final ImageView actionIcon;
    /**
     * The constructor sets neither listener, so both start null until a subclass assigns them.
     */
    protected View.OnClickListener clickListener;
    protected View.OnClickListener secondaryClickListener;
    public final TextView label;
    
    protected ActionRowBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView icon
        , RelativeLayout container
        , ImageView actionIcon
        , TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.actionIcon = actionIcon;
        this.label = label;
    }
}
