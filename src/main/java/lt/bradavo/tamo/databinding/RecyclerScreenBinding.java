/*
 * Base binding for a list screen with a divider, an empty state, an included loading binding, a
 * list and a swipe-refresh container. A subclass constructor passes each of them in once, and each
 * is exposed as a public final field. No data is bound here; code that holds the binding drives
 * the views itself.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lt.bradavo.tamo.utils.widgets.EmptyState;

/**
 * List screen with divider, empty state and loading include (fragment_assessments).
 */
public abstract class RecyclerScreenBinding extends ViewDataBinding {

    // views
    public final View divider;
    public final EmptyState emptyState;
    /**
     * This is the binding of the included loading layout, not a view itself.
     */
    public final LayoutLoadingBinding loadingLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeContainer;

    protected RecyclerScreenBinding(Object bindingComponent, View root, int localFieldCount, View divider, EmptyState emptyState, LayoutLoadingBinding loadingLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeContainer) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.emptyState = emptyState;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recyclerView;
        this.swipeContainer = swipeContainer;
    }
}
