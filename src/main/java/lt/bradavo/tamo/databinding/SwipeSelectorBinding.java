/*
 * Ties a layout holding a swipe-refresh list, a selector, a divider and an included loading layout
 * to one binding that has no variables of its own. The included binding is observed as local field
 * 0: a change there sets bit 0x1 and asks for a rebind, and each pass clears the flags and then
 * runs the included binding's pending work. hasPendingBindings and invalidateAll also reach into
 * the included binding, so both report on and refresh the pair together.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.utils.widgets.DropDownSelector;

public class SwipeSelectorBinding extends RecyclerBaseBinding  {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(6);
        // The root, index 0, includes layout_loading, whose binding occupies index 1.
        sIncludes.setIncludes(
            0
            , new String[]{"layout_loading"}
            , new int[]{1}
            , new int[]{R.layout.layout_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_container, 2);
        sViewsWithIds.put(R.id.recycler, 3);
        sViewsWithIds.put(R.id.selector, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }

    private final FrameLayout loadingRoot;

    private long mDirtyFlags = -1L;

    public SwipeSelectorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Only fieldId 0 marks this binding dirty; any other id returns false, and no rebind follows.
     */
    private boolean onLoadingStateChanged(LayoutLoadingBinding oldLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending state counts too, so a caller waiting on this binding
        // also waits for the loading layout.
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Cascades, so the loading layout is fully rebound along with this one.
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingStateChanged((LayoutLoadingBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
        // No flag is tested; each pass just clears them and then runs the included binding's
        // bindings.
        executeBindingsOn(loadingState);
    }

    private SwipeSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the included binding, which
        // onFieldChange routes to onLoadingStateChanged.
        super(bindingComponent, root, 1
            , (View) bindings[5]
            , (LayoutLoadingBinding) bindings[1]
            , (RecyclerView) bindings[3]
            , (DropDownSelector) bindings[4]
            , (SwipeRefreshLayout) bindings[2]
            );
        // Makes this binding the container of the included one before the first invalidateAll.
        setContainedBinding(loadingState);
        this.loadingRoot = (FrameLayout) bindings[0];
        this.loadingRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
