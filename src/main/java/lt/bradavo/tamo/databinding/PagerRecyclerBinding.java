/*
 * Base binding exposing a recycler view and a ViewPager2 from one layout; the subclass maps the
 * views and passes them in with the root and the observed-field count.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class PagerRecyclerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;

    protected PagerRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.viewpager2.widget.ViewPager2 pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.pager = pager;
    }

}
