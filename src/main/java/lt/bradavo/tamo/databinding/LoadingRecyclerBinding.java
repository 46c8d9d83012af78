/*
 * Binds a list screen made of an included loading layout, a divider, a swipe-refresh container, a
 * recycler and an empty-state view. The included loading binding is registered as a contained
 * child, so invalidating, checking pending work and executing bindings all pass through to it. A
 * field-0 change reported by the child sets bit 0x1 here. The class binds no expressions of its
 * own, so executeBindings just clears its flags and runs the child's pass.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;

public class LoadingRecyclerBinding extends EmptyListBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 6 slots. The include placed in the root (slot 0) inflates R.layout.layout_loading, so
        // mapBindings stores that child's binding, not a view, in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"layout_loading"},
            new int[] {1},
            new int[] {R.layout.layout_loading});
        sViewsWithIds = new SparseIntArray();
        // The ids map the divider, swipe container, recycler and empty view to slots 2 to 5.
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.swipe_container, 3);
        sViewsWithIds.put(R.id.recycler, 4);
        sViewsWithIds.put(R.id.empty, 5);
    }
    // views
    @NonNull
    private final FrameLayout mContainer;

    // dirty flags: 0x1 loadingLayout changed, 0x2 initial binding
    private long mDirtyFlags = -1L;
    public LoadingRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LoadingRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single localFieldId 0 case handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (lt.bradavo.tamo.utils.widgets.EmptyState) bindings[5]
            , (lt.bradavo.tamo.databinding.LayoutLoadingBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        );
        // Makes the included binding a child of this one, so a rebind it requests is carried out
        // together with this binding's pass.
        setContainedBinding(this.loadingLayout);
        this.mContainer = (FrameLayout) bindings[0];
        this.mContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included loading layout counts as pending here too.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full rebind also refreshes the loading layout.
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the included loading binding; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutLoading((lt.bradavo.tamo.databinding.ProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutLoading(lt.bradavo.tamo.databinding.ProgressBinding LayoutLoading, int fieldId) {
        // Only fieldId 0 sets 0x1 and returns true; any other field id is ignored and returns
        // false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // After this binding's own work, which is only clearing flags, executeBindingsOn runs the
        // child's pending bindings.
        executeBindingsOn(loadingLayout);
    }
}
