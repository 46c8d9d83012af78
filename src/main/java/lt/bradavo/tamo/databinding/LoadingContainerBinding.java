/*
 * Binds a frame-layout root that includes the loading layout and holds a linear container, and
 * gives both, plus the loading binding, to ListContainerBinding. Its only observed field, index 0,
 * is that included binding, and onLoadingChanged marks bit 0x1 when the child reports field id 0.
 * invalidateAll sets bit 0x2 and invalidates the child too. executeBindings clears the flags and
 * then runs the child's pending bindings, since this layout binds no expressions itself.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoadingContainerBinding extends ListContainerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The include table has 3 slots: the frame at slot 0 contains layout_loading, whose
        // binding is stored in slot 1, and the container id is looked up into slot 2.
        includes.setIncludes(0, new String[] {"layout_loading"}, new int[] {1}, new int[] {lt.bradavo.tamo.R.layout.layout_loading});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(lt.bradavo.tamo.R.id.container, 2);
    }
    private long mDirtyFlags = -1L;

    public LoadingContainerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private LoadingContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (lt.bradavo.tamo.databinding.LayoutLoadingBinding) bindings[1]
            );
        this.frame.setTag(null);
        // Making the child contained lets its invalidations propagate up to this parent instead of
        // being scheduled on their own.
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
        // The child is checked after this binding's own flags, so pending work in either one
        // reports true.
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
                return onLoadingChanged((lt.bradavo.tamo.databinding.LayoutLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(lt.bradavo.tamo.databinding.LayoutLoadingBinding LoadingObj, int fieldId) {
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
