/*
 * Binds a list screen whose FrameLayout root contains an included loading layout, a divider, a
 * SwipeRefreshLayout, a RecyclerView and an empty state view. It has no variables of its own, so
 * its bindings pass only clears its flags and then runs the included loading binding.
 * invalidateAll and hasPendingBindings also forward to that included binding, so refreshing or
 * checking this screen covers the loading layout too. A change on local field 0, the loading
 * binding, sets dirty bit 0x1, while invalidateAll sets 0x2.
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

public class ListScreenBinding2 extends ListBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include named layout_loading under the view in slot 0 is mapped to slot 1 of the
        // six-slot array. mapBindings stores its binding object there, not a view.
        sIncludes.setIncludes(0, new String[] {"layout_loading"}, new int[] {1}, new int[] {lt.bradavo.tamo.R.layout.layout_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(lt.bradavo.tamo.R.id.divider, 2);
        sViewsWithIds.put(lt.bradavo.tamo.R.id.swipe_container, 3);
        sViewsWithIds.put(lt.bradavo.tamo.R.id.recycler, 4);
        sViewsWithIds.put(R.id.empty, 5);
    }

    // views
    private final FrameLayout rootLayout;

    public ListScreenBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListScreenBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, matching the single case that onFieldChange handles.
        super(bindingComponent, root, 1
                , (View) bindings[2]
                , (EmptyState) bindings[5]
                , (LayoutLoadingBinding) bindings[1]
                , (RecyclerView) bindings[4]
                , (SwipeRefreshLayout) bindings[3]
        );
        // Makes the loading binding report to this one, so a rebind it requests is scheduled
        // through this binding.
        setContainedBinding(this.loadingLayout);

        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The included layout is invalidated as well, so a full refresh of the screen also
        // refreshes the loading layout.
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the loading layout counts as pending here even when this binding's own
        // flags are zero.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((LayoutLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(LayoutLoadingBinding ILoading, int fieldId) {
        switch (fieldId) {
            // Only property id 0 marks a change. Any other id returns false and leaves the flags
            // unchanged.
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs any pending bindings of the loading layout right after this binding's own flags are
        // cleared.
        executeBindingsOn(loadingLayout);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
