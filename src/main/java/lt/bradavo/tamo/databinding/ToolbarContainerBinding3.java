/*
 * Binds a toolbar-over-container layout with no variables: the constructor maps the root
 * FrameLayout, the Toolbar and an inner FrameLayout into a three-slot array and passes the Toolbar
 * and inner frame to the parent. executeBindings only clears the dirty flags, so the binding
 * exists to hold the views.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;

public class ToolbarContainerBinding3 extends ToolbarBinding2 {
    
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    
    private static final SparseIntArray VIEWS_WITH_IDS;
    
    /**
     * Holds the root FrameLayout from slot 0, not the inner frame at slot 2 that the parent
     * receives.
     */
    private final FrameLayout container;
    
    private long dirtyFlags = -1;
    
    static {
        // Toolbar at slot 1 and inner container at slot 2, matching the casts in the private
        // constructor.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.container, 2);
    }
    
    public ToolbarContainerBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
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

    private ToolbarContainerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[2], (Toolbar) bindings[1]);

        this.container = (FrameLayout) bindings[0];
        container.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // With zero observed fields nothing reaches this, and it returns false.
        return false;
    }
}
