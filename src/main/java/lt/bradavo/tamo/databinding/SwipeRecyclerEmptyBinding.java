/*
 * Binds a frame-layout root containing the loading include, a divider, a swipe-refresh container
 * with a recycler, and an EmptyState view, and hands them to SwipeRecyclerBaseBinding. The
 * included loading binding is contained and watched as local field 0, so a change to it sets bit
 * 0x1. invalidateAll sets bit 0x2 and also invalidates that child. hasPendingBindings checks this
 * binding and then the child, and executeBindings, which has no expressions of its own, clears the
 * flags and runs the child.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SwipeRecyclerEmptyBinding extends SwipeRecyclerBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The root in slot 0 holds the layout_loading include, which is bound into slot 1. The
        // divider, swipe container, recycler and empty view map to slots 2 to 5, six slots in
        // total.
        includes.setIncludes(0, new String[] {"layout_loading"}, new int[] {1}, new int[] {lt.bradavo.tamo.R.layout.layout_loading});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(lt.bradavo.tamo.R.id.divider, 2);
        viewsWithIds.put(lt.bradavo.tamo.R.id.swipe_container, 3);
        viewsWithIds.put(lt.bradavo.tamo.R.id.recycler, 4);
        viewsWithIds.put(lt.bradavo.tamo.R.id.empty, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout root;
    private long mDirtyFlags = -1L;

    public SwipeRecyclerEmptyBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private SwipeRecyclerEmptyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order (divider, empty, loading, recycler, swipe
        // container), so the slots are passed as 2, 5, 1, 4, 3.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (lt.bradavo.tamo.utils.widgets.EmptyState) bindings[5]
            , (lt.bradavo.tamo.databinding.LayoutLoadingBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        this.setContainedBinding(this.loading);
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is set only here, while bit 0x1 comes from the child; executeBindings
                // clears both at once.
                mDirtyFlags = 0x2L;
        }
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((lt.bradavo.tamo.databinding.LayoutLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(lt.bradavo.tamo.databinding.LayoutLoadingBinding LoadingObj, int fieldId) {
        // For example, if the child reports field id 0, the flags go from 0 to 0x1 and true is
        // returned, and the base class then requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(loading);
    }
}
