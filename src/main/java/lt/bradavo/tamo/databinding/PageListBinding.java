/*
 * Abstract binding base for a list page, holding an EmptyState widget, an included
 * LayoutLoadingBinding named toolbar, a floating action button, a RecyclerView and a
 * SwipeRefreshLayout.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

public abstract class PageListBinding extends androidx.databinding.ViewDataBinding {
    // views
    public final lt.bradavo.tamo.utils.widgets.EmptyState emptyState;
    public final LayoutLoadingBinding toolbar;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    public final androidx.recyclerview.widget.RecyclerView list;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    /**
     * The DropDownSelector spinner argument is accepted but not stored in any field; the other
     * five views are kept after the superclass call.
     */
    protected PageListBinding(Object _wrap, View _root, int _localFieldCount, lt.bradavo.tamo.utils.widgets.EmptyState emptyState, LayoutLoadingBinding toolbar, com.google.android.material.floatingactionbutton.FloatingActionButton fab, androidx.recyclerview.widget.RecyclerView list, lt.bradavo.tamo.utils.widgets.DropDownSelector spinner, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout) {
        super(_wrap, _root, _localFieldCount);
        this.emptyState = emptyState;
        this.toolbar = toolbar;
        this.fab = fab;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }
}
