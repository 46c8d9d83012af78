/*
 * Binds a frame-layout root that includes the loading layout and holds an EmptyState view and a
 * divider, plus a swipe-refresh container around a recycler, and hands them to
 * EmptyRecyclerBinding. The loading binding is contained and observed as local field 0, so its
 * change sets bit 0x1. invalidateAll sets bit 0x2, invalidates the child and schedules a rebind.
 * executeBindings binds nothing of its own, so it clears the flags and runs the child's pending
 * bindings.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SwipeRecyclerLoadingBinding extends EmptyRecyclerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The root in slot 0 contains the layout_loading include, whose binding fills slot 1. The
        // empty view, divider, swipe container and recycler take slots 2 to 5.
        includes.setIncludes(0, new String[] {"layout_loading"}, new int[] {1}, new int[] {lt.bradavo.tamo.R.layout.layout_loading});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(lt.bradavo.tamo.R.id.empty, 2);
        viewsWithIds.put(lt.bradavo.tamo.R.id.divider, 3);
        viewsWithIds.put(lt.bradavo.tamo.R.id.swipe_container, 4);
        viewsWithIds.put(lt.bradavo.tamo.R.id.recycler, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout root;
    private long mDirtyFlags = -1L;

    public SwipeRecyclerLoadingBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private SwipeRecyclerLoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed positionally as 3, 2, 1, 5, 4, which must line up with the
        // EmptyRecyclerBinding constructor's parameters.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (lt.bradavo.tamo.utils.widgets.EmptyState) bindings[2]
            , (lt.bradavo.tamo.databinding.LayoutLoadingBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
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
        // This binding's flags are read under its lock, and the child is asked only when they are
        // clear.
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
        // Only the catch-all field id 0 dirties this parent. For example, a child change moves the
        // flags from 0 to 0x1 and returns true, and the base class then requests a rebind that
        // executeBindings clears.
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
