/*
 * Base binding for a list screen. It exposes a drop-down selector, the included loading layout's
 * binding, a RecyclerView and a SwipeRefreshLayout as public fields.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lt.bradavo.tamo.utils.widgets.DropDownSelector;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public final DropDownSelector dropDown;

    public final LayoutLoadingBinding loadingState;

    public final RecyclerView recycler;

    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The divider argument is not stored in any field; only the other four arguments are kept.
     */
    protected RecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, LayoutLoadingBinding loadingState, RecyclerView recycler, DropDownSelector dropDown, SwipeRefreshLayout swipeRefresh) {

        super(_bindingComponent, _root, _localFieldCount);

        this.dropDown = dropDown;

        this.loadingState = loadingState;

        this.recycler = recycler;

        this.swipeRefresh = swipeRefresh;
    }
}
