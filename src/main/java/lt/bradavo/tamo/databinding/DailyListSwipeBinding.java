/*
 * Binds a swipe-refresh root that wraps a frame layout, and hands RecyclerListBinding the included
 * loading layout, a daily list recycler and an empty view. The loading child binding is contained
 * and observed as local field 0, so a change to it marks bit 0x1. invalidateAll sets bit 0x2 and
 * also invalidates the child, and hasPendingBindings reports work if either binding has dirty
 * flags. executeBindings has no expressions of its own, so it only clears the flags before running
 * the child.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DailyListSwipeBinding extends RecyclerListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The include sits inside the view at slot 1, the frame layout kept as root, not inside
        // the swipe-refresh view at slot 0. The loading binding goes to slot 2, and the list and
        // the empty view go to slots 3 and 4, five slots in all.
        includes.setIncludes(1, new String[] {"layout_loading"}, new int[] {2}, new int[] {lt.bradavo.tamo.R.layout.layout_loading});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(lt.bradavo.tamo.R.id.daily_list, 3);
        viewsWithIds.put(lt.bradavo.tamo.R.id.empty, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout root;
    private long mDirtyFlags = -1L;

    public DailyListSwipeBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private DailyListSwipeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (lt.bradavo.tamo.databinding.LayoutLoadingBinding) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.setContainedBinding(this.loadingState);
        // This root field is the inner frame layout. The View passed to the constructor is the
        // swipe-refresh view, and that is what setRootTag below tags.
        this.root = (android.widget.FrameLayout) bindings[1];
        this.root.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        loadingState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingState.hasPendingBindings()) {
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
                return onLoadingStateChanged((lt.bradavo.tamo.databinding.LayoutLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingStateChanged(lt.bradavo.tamo.databinding.LayoutLoadingBinding LoadingState, int fieldId) {
        // Only field id 0, the catch-all property id, dirties this parent; any other id returns
        // false, so no rebind is requested.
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
        executeBindingsOn(loadingState);
    }
}
