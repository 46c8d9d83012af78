/*
 * Base binding for a swipe-to-refresh list that exposes an EmptyState view, the included loading
 * binding, a recycler and the SwipeRefreshLayout as public fields for subclasses to fill.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class SwipeRecyclerStateBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final lt.bradavo.tamo.utils.widgets.EmptyState emptyState;
    @NonNull
    public final lt.bradavo.tamo.databinding.LayoutLoadingBinding loading;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer;

    protected SwipeRecyclerStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View placeholderView
        , lt.bradavo.tamo.utils.widgets.EmptyState emptyState
        , lt.bradavo.tamo.databinding.LayoutLoadingBinding loading
        , androidx.recyclerview.widget.RecyclerView recycler
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyState = emptyState;
        // The loading field is the included layout's own binding object, not a view, so its views
        // are reached through it.
        this.loading = loading;
        this.recycler = recycler;
        this.swipeContainer = swipeContainer;
    }

}
