/*
 * Binds a layout made of a single view with no variables and no ID lookups: mapBindings fills a
 * one-slot array with that root view, and executeBindings has nothing to write, so each pass just
 * clears the dirty flags.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleViewBinding extends SimpleBinding {
    
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    
    /**
     * Null because the only view is the root at slot 0, which mapBindings supplies without an ID.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    
    private final View dividerView;
    
    private long dirtyFlags = -1L;
    
    public SingleViewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private SingleViewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes zero observed fields; the root view is kept here rather than in the parent.
        super(bindingComponent, view, 0);

        this.dividerView = (View) bindings[0];
        dividerView.setTag(null);
        setRootTag(view);
        // Requests one pass, which only resets the flags.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
