/*
 * Base binding for a list screen that exposes an empty-state widget, a nested loading-layout
 * binding, a recycler and its swipe-to-refresh container as public final fields.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lt.bradavo.tamo.utils.widgets.EmptyState;

public abstract class EmptyListBaseBinding extends ViewDataBinding {
    public final EmptyState emptyState;
    /**
     * This is a binding for an included layout rather than a plain view, so the loading views are
     * reached through it and not directly.
     */
    public final LayoutLoadingBinding loadingLayout;
    public final RecyclerView recycler;
    public final SwipeRefreshLayout swipeContainer;
    
    protected EmptyListBaseBinding(Object bindingComponent, View root, int localFieldCount
        , View divider
        , EmptyState emptyState
        , LayoutLoadingBinding loadingLayout
        , RecyclerView recycler
        , SwipeRefreshLayout swipeContainer) {
        super(bindingComponent, root, localFieldCount);
        this.emptyState = emptyState;
        this.loadingLayout = loadingLayout;
        this.recycler = recycler;
        this.swipeContainer = swipeContainer;
    }
}
