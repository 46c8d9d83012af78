/*
 * Base for bindings of a swipe-refresh list with a loading include; the subclass maps the views,
 * and the include arrives as its own LayoutLoadingBinding, kept in loading.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Swipe-refresh list with a loading include (fragment_class_work); only the include is kept.
 */
public abstract class BaseSwipeRecyclerBinding extends ViewDataBinding {

    // views
    public final LayoutLoadingBinding loading;

    protected BaseSwipeRecyclerBinding(Object bindingComponent, View root, int localFieldCount, LayoutLoadingBinding loading, RecyclerView recycler, SwipeRefreshLayout swipeContainer) {
        super(bindingComponent, root, localFieldCount);
        // The loading field holds the include's binding, not its root view, so callers reach the
        // loading views through it.
        this.loading = loading;
    }
}
