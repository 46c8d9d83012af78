/*
 * Base binding that holds the views of a refreshable list screen: the list, a frame, the included
 * loading binding and the swipe-refresh container. A subclass constructor sets each of them once
 * from its mapped slots. Nothing is bound here, and because the fields are public and final,
 * callers work on the views directly.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Swipe-refresh list with a loading include and an empty frame (fragment_agenda_daily_list).
 */
public abstract class RecyclerListBinding extends ViewDataBinding {

    // views
    public final RecyclerView recyclerView;
    public final FrameLayout frame;
    /**
     * This is the binding of an included layout, not a view.
     */
    public final LayoutLoadingBinding loadingState;
    public final SwipeRefreshLayout swipeRefresh;

    protected RecyclerListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, FrameLayout frame, LayoutLoadingBinding loadingState, SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.frame = frame;
        this.loadingState = loadingState;
        this.swipeRefresh = swipeRefresh;
    }
}
