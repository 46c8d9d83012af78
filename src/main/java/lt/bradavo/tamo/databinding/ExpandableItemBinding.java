/*
 * Base binding for an expandable item that exposes its name, count, time and status text views
 * together with the details and actions linear layouts; subclasses map those views and pass them
 * in.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ExpandableItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout actionsLayout;
    @NonNull
    public final android.widget.TextView countView;
    @NonNull
    public final android.widget.LinearLayout detailsLayout;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final android.widget.TextView statusView;
    @NonNull
    public final android.widget.TextView timeView;

    protected ExpandableItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView nameView
        , android.widget.LinearLayout detailsLayout
        , android.widget.TextView countView
        , android.widget.TextView timeView
        , android.widget.LinearLayout actionsLayout
        , android.widget.TextView statusView
        , android.widget.TextView extraView
    ) {
        // The parent stores the root and sizes its observed-field table from the local field count
        // before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameView = nameView;
        this.detailsLayout = detailsLayout;
        this.countView = countView;
        this.timeView = timeView;
        this.actionsLayout = actionsLayout;
        this.statusView = statusView;
    }

}
