/*
 * Binds a pull-to-refresh list screen: a root frame holding an included loading layout, a
 * SwipeRefreshLayout, a RecyclerView and an EmptyState view. No variables are bound; the included
 * loading binding is the single observed field, its changes mark this binding dirty, and each pass
 * runs the include's bindings so both stay in step.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.utils.widgets.EmptyState;

public class SwipeRefreshBinding extends RecyclerRefreshBinding {
    
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    
    private static final SparseIntArray VIEWS_WITH_IDS;
    
    static {
        // The loading include sits in slot 1 under the root; the swipe container, list and empty
        // view follow at 2 to 4, giving five slots with the root at 0.
        INCLUDES.setIncludes(0, new String[] {"layout_loading"}, new int[] {1}, new int[] {R.layout.layout_loading});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.swipe_container, 2);
        VIEWS_WITH_IDS.put(R.id.recycler, 3);
        VIEWS_WITH_IDS.put(R.id.empty, 4);
    }
    
    private final FrameLayout rootFrame;
    
    private long dirtyFlags = -1;
    
    public SwipeRefreshBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return contentInclude.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Invalidating the include too means one call refreshes the loading layout as well as this
        // binding.
        contentInclude.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        
        return true;
    }

    private boolean onLoadingChanged(LayoutLoadingBinding Loading, int fieldId) {

        // A change reported with fieldId 0 sets bit 1 and returns true so the library schedules a
        // rebind; other ids return false.
        if (fieldId == 0) {

            synchronized (this) {

                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
        case 0: 
            return onLoadingChanged((LayoutLoadingBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the include's pending bindings in the same pass, so the loading layout never lags
        // behind this one.
        ViewDataBinding.executeBindingsOn(contentInclude);
    }

    private SwipeRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (EmptyState) bindings[4], (LayoutLoadingBinding) bindings[1],
                (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2]);
        // Making this binding the include's container routes the include's rebind requests through
        // this binding.
        this.setContainedBinding(contentInclude);

        this.rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

}
