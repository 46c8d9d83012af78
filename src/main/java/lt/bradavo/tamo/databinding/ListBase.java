/*
 * Abstract binding for a list screen that exposes its empty state widget, the included loading
 * layout binding, a RecyclerView and a SwipeRefreshLayout. Subclasses pass these in already cast
 * from their mapped bindings array. The loading layout arrives as a nested binding rather than a
 * plain view.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lt.bradavo.tamo.utils.widgets.EmptyState;

public abstract class ListBase extends ViewDataBinding {

    public final EmptyState emptyState;

    public final LayoutLoadingBinding loadingLayout;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    protected ListBase(Object bindingComponent, View root, int localFieldCount
            , View divider
            , EmptyState empty
            , LayoutLoadingBinding loadingLayout
            , RecyclerView recycler
            , SwipeRefreshLayout swipeContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyState = empty;
        this.loadingLayout = loadingLayout;
        this.recyclerView = recycler;
        this.swipeRefresh = swipeContainer;
    }

}
