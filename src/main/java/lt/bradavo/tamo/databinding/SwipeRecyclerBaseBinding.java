/*
 * Base binding for a swipe-to-refresh list that holds a divider, an EmptyState view, the included
 * loading binding, the recycler and the SwipeRefreshLayout; subclasses map these from their
 * layouts and pass them in.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class SwipeRecyclerBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.view.View divider;
    @NonNull
    public final lt.bradavo.tamo.utils.widgets.EmptyState emptyState;
    @NonNull
    public final lt.bradavo.tamo.databinding.LayoutLoadingBinding loading;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer;

    protected SwipeRecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider
        , lt.bradavo.tamo.utils.widgets.EmptyState empty
        , lt.bradavo.tamo.databinding.LayoutLoadingBinding loading
        , androidx.recyclerview.widget.RecyclerView recycler
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        // Subclasses pass the EmptyState view as empty, and it is exposed as emptyState.
        this.emptyState = empty;
        this.loading = loading;
        this.recycler = recycler;
        this.swipeContainer = swipeContainer;
    }

}
