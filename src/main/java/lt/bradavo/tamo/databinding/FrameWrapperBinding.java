/*
 * Concrete binding, built on BaseFrameBinding, for a layout whose one mapped view is a FrameLayout
 * at slot 0. With no variables and no id map, all it tracks is a single flag saying whether a bind
 * pass is pending. The constructor clears the container's tag, sets the root tag, then schedules
 * the first pass through invalidateAll.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public class FrameWrapperBinding extends BaseFrameBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = null;

    // dirty flag
    private  long dirtyFlags = -1;

    public FrameWrapperBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count of 1 matches the single bindings[0] read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIdMap));
    }
    private FrameWrapperBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            );
        // container is set by BaseFrameBinding's constructor, so this line must follow the super
        // call.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This flag is only cleared by executeBindings(); no view depends on it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings pass runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Any variableId is answered with true, and nothing is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all the pass does.
            this.dirtyFlags = 0;
        }
    }
}
