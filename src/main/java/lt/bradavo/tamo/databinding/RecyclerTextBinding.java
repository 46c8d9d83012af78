/*
 * Abstract binding for a layout with a FrameLayout container, a RecyclerView and a TextView label,
 * kept as public final fields assigned by the protected constructor; it declares no variables.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding extends ViewDataBinding {
    // views
    public final FrameLayout container;
    public final RecyclerView recycler;
    public final TextView label;

    protected RecyclerTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , RecyclerView recycler
        , TextView label) {
            super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recycler = recycler;
        this.label = label;
    }
}
