/*
 * Abstract binding for a list screen: a RecyclerView inside a SwipeRefreshLayout, an EmptyState
 * view and the binding of an included loading layout. Subclasses pass the views positionally, and
 * each is stored unchanged.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lt.bradavo.tamo.utils.widgets.EmptyState;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {

    // views
    public final EmptyState emptyState;
    /**
     * Binding of the included layout, not a view; its views are reached through it.
     */
    public final LayoutLoadingBinding contentInclude;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    protected RecyclerRefreshBinding(Object bindingComponent, View root, int localFieldCount, EmptyState empty, LayoutLoadingBinding content, RecyclerView recycler_view, SwipeRefreshLayout swipe_refresh) {
        super(bindingComponent, root, localFieldCount);
        this.emptyState = empty;
        this.contentInclude = content;
        this.recyclerView = recycler_view;
        this.refreshLayout = swipe_refresh;
    }


}
