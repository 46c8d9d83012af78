package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lt.bradavo.tamo.utils.widgets.EmptyState;

/**
 * List screen with divider, empty state and loading include (fragment_period_assessments).
 */
public abstract class EmptyRecyclerBinding extends ViewDataBinding {

    // views
    public final EmptyState emptyState;
    public final LayoutLoadingBinding loadingState;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The loading include is read by the subclass as loading, by callers as loadingState.
     */
    public final LayoutLoadingBinding loading;

    /**
     * loading is assigned the same object as loadingState, so invalidating or executing through
     * either name affects the one include.
     */
    protected EmptyRecyclerBinding(Object bindingComponent, View root, int localFieldCount, View divider, EmptyState emptyState, LayoutLoadingBinding loadingState, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.emptyState = emptyState;
        this.loadingState = loadingState;
        this.loading = loadingState;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
