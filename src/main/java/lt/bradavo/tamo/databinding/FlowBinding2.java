/*
 * Concrete binding for a layout whose root is a FlowLayout, passed up to FlowBinding as
 * flowLayout. It binds nothing: executeBindings clears the dirty flag set by invalidateAll without
 * touching any view, so a binding pass only ends the pending state.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.apmem.tools.layouts.FlowLayout;

public class FlowBinding2 extends FlowBinding {

    private static final ViewDataBinding.IncludedLayouts sBindingComponent = null;

    /**
     * Null because no view is looked up by id; mapBindings fills the only slot from the root's
     * tag.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1;

    public FlowBinding2(DataBindingComponent bindingComponent, View root) {
        // One slot, holding the root FlowLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sBindingComponent, sViewsWithIds));
    }

    private FlowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (FlowLayout) bindings[0]
        );
        // Clears the root's binding tag now that it is mapped.
        this.flowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since the flags start at -1
            // and invalidateAll sets 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
