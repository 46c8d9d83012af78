/*
 * Binds a payment screen whose RelativeLayout root holds an included loading layout, three payment
 * text views and a ViewStub for controls. The constructor wraps the stub in a ViewStubProxy and
 * links both the proxy and the loading binding back to this binding. With no variables,
 * executeBindings clears the flags, then runs the loading binding and, once the stub has been
 * inflated, the stub's binding. invalidateAll and hasPendingBindings also cover the loading
 * layout. Its field changes set bit 0x1, while invalidateAll sets 0x2.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import lt.bradavo.tamo.R;

public class PaymentBinding extends PaymentBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The layout_loading include under the root view lands in slot 1 as a binding object
        // rather than a view.
        sIncludes.setIncludes(0, new String[] {"layout_loading"}, new int[] {1}, new int[] {R.layout.layout_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_title, 2);
        sViewsWithIds.put(R.id.payment_subtitle, 3);
        sViewsWithIds.put(R.id.payment_footer, 4);
        // The stub takes slot 5 of six. Slots 2 to 4 hold title, subtitle and footer, and they are
        // passed below in reverse order.
        sViewsWithIds.put(R.id.controls, 5);
    }

    // views
    private final RelativeLayout rootLayout;

    public PaymentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , new ViewStubProxy((ViewStub) bindings[5])
                , (LayoutLoadingBinding) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // Linking the proxy to this binding lets the layout later inflated from the stub get a
        // binding tied to this one.
        this.viewStubProxy.setContainingBinding(this);
        // Makes the loading binding report to this one, so a rebind it requests is scheduled
        // through this binding.
        setContainedBinding(this.loadingLayout);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The loading layout is invalidated with this binding, so a full refresh reaches it too.
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the loading layout counts as pending here even when this binding's own
        // flags are zero.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((LayoutLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(LayoutLoadingBinding ILoading, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(loadingLayout);
        // getBinding returns null until the stub is inflated, so the controls binding is only run
        // after that.
        if (this.viewStubProxy.getBinding() != null) {
            executeBindingsOn(this.viewStubProxy.getBinding());
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
