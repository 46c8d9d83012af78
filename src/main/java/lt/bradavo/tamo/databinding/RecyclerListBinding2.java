/*
 * Binds a list screen whose root FrameLayout includes the loading layout and holds a divider, a
 * swipe-to-refresh container, a recycler and an empty-state view, all found by id. It has no
 * variables or expressions of its own. Its only work is to keep the included loading binding in
 * step, so invalidating, checking for pending work and executing bindings are all forwarded to it.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.utils.widgets.EmptyState;

public class RecyclerListBinding2 extends RecyclerScreenBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    static {
        // Slot 0, the root, includes layout_loading, and that included binding is placed in slot
        // 1.
        sIncludes.setIncludes(0
            , new String[]{"layout_loading"}
            , new int[]{1}
            , new int[]{R.layout.layout_loading});
    }
    
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.swipe_container, 3);
        sViewsWithIds.put(R.id.recycler, 4);
        sViewsWithIds.put(R.id.empty, 5);
    }
    
    private final android.widget.FrameLayout mboundView0;
    
    private long mDirtyFlags = -1L;
    
    public RecyclerListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    
    private RecyclerListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed object, the loading binding in local field 0, which
        // onFieldChange below matches.
        super(bindingComponent, root, 1
            , (View) bindings[2]
            , (EmptyState) bindings[5]
            , (LayoutLoadingBinding) bindings[1]
            , (RecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[3]);
        // Registers the included loading binding as a child of this binding.
        setContainedBinding(this.loadingLayout);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    private boolean onChangeLoadingLayout(lt.bradavo.tamo.databinding.LayoutLoadingBinding LoadingLayout, int fieldId) {
        // Only a whole-object change (field id 0) sets dirty bit 0x1; any other field id returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout keeps this binding reported as dirty.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        loadingLayout.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for any id and stores nothing.
        return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingLayout((lt.bradavo.tamo.databinding.LayoutLoadingBinding) object, fieldId);
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // This binding clears its own flags first, since it has nothing else to bind, and then
        // binds the loading layout on every pass.
        executeBindingsOn(loadingLayout);
    }
}
