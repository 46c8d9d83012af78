/*
 * Binds a frame-layout root that includes the loading layout and contains a linear container, and
 * forwards those views to ListContainerBinding. The included LayoutLoadingBinding is registered as
 * a contained child and watched as observed field 0, so invalidation, pending-work checks and
 * rebinds are passed down to it. This binding has no expressions of its own, so executeBindings
 * only clears the flags and runs the child's bindings.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContainerLoadingSpinnerBinding extends ListContainerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The root view in slot 0 contains one layout_loading include, whose binding lands in slot
        // 1. Slot 2, the container id, comes from viewsWithIds, which gives the array size of 3.
        includes.setIncludes(0, new String[] {"layout_loading"}, new int[] {1}, new int[] {lt.bradavo.tamo.R.layout.layout_loading});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(lt.bradavo.tamo.R.id.container, 2);
    }
    /**
     * Bit 0x1 means the loading child changed and bit 0x2 means invalidate all; the initial -1
     * keeps every bit set until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ContainerLoadingSpinnerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ContainerLoadingSpinnerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (lt.bradavo.tamo.databinding.LayoutLoadingBinding) bindings[1]
            );
        this.frame.setTag(null);
        // Links the child to this binding, so the child's rebind requests go through this parent.
        this.setContainedBinding(this.loadingState);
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
