/*
 * Concrete binding for a layout whose only mapped view is one FrameLayout. It has no variables and
 * no id map, so mapBindings places that view at slot 0 without an id lookup. A single dirty flag
 * records whether a bind pass is pending, and executeBindings only clears it.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public class FrameBaseImplBinding extends FrameBaseBinding2  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * A null id map means no view is looked up by id.
     */
    private static final SparseIntArray viewIdMap = null;

    // dirty flag
    private  long dirtyFlags = -1;

    public FrameBaseImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot is requested; bindings[0] becomes the container frame.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIdMap));
    }
    private FrameBaseImplBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            );
        // container is a field of FrameBaseBinding2, so it is only usable after super returns.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lone 0x1 flag keeps hasPendingBindings true until the next pass.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Every variableId is accepted and ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound data, clearing the flag completes the pass.
            this.dirtyFlags = 0;
        }
    }
}
