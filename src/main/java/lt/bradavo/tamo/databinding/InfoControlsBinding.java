/*
 * Concrete binding for a RelativeLayout holding two ViewStubs, one for info content and one for
 * controls, each wrapped in a ViewStubProxy. The proxies are told this is their containing
 * binding. executeBindings passes each bind pass on to whichever stub has been inflated with a
 * binding of its own. The binding has no variables; its single dirty flag only marks a pending
 * pass.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;

public class InfoControlsBinding extends BaseInfoControlsBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The stubs are found by id, info content at slot 1 and controls at slot 2, while slot 0 holds
     * the root layout.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.info_content, 1);
        viewIdMap.put(R.id.controls, 2);
    }
    // views
    private final RelativeLayout rootLayout;

    // dirty flag
    private  long dirtyFlags = -1;

    public InfoControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }
    private InfoControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the controls proxy and slot 1 the infoContent proxy, matching the field
        // names used below.
        super(bindingComponent, root, 0
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[2])
            , new androidx.databinding.ViewStubProxy((ViewStub) bindings[1])
            , null
            );
        // With the containing binding set, a binding created when a stub inflates uses this
        // binding's component.
        this.controls.setContainingBinding(this);
        this.infoContent.setContainingBinding(this);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this object's flag is set; the stubs' bindings are not invalidated here.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // only inflated stubs have a binding to execute
        if (this.controls.getBinding() != null) {
            // executeBindingsOn runs the child's pending bindings now, inside this parent's pass.
            ViewDataBinding.executeBindingsOn(this.controls.getBinding());
        }
        if (this.infoContent.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.infoContent.getBinding());
        }
    }
}
