/*
 * Binds a relative-layout screen whose two view stubs are wrapped in ViewStubProxy objects and
 * handed to BaseInfoControlsBinding. Nothing else is bound and there are no variables. Each proxy
 * is told its containing binding, so a layout later inflated from the stub can be bound with this
 * binding's component. One dirty bit, set by invalidateAll and cleared by executeBindings, is the
 * only state.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

import lt.bradavo.tamo.R;

/**
 * Default variant of fragment_subscription, with the slots of InfoControlsBinding: info stub
 * at slot 1, controls stub at slot 2.
 */
public class SubscriptionBinding extends BaseInfoControlsBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_content, 1);
        sViewsWithIds.put(R.id.controls, 2);
    }

    // views
    private final RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public SubscriptionBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root at 0, the info stub at 1 and the controls stub at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The proxy for slot 2 comes first and the one for slot 1 second. Null fills the last
        // argument, for which this layout has no view.
        super(bindingComponent, root, 0
                , new ViewStubProxy((ViewStub) bindings[2])
                , new ViewStubProxy((ViewStub) bindings[1])
                , null
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The containing binding is set on both proxies here in the constructor, before any other
        // code can inflate either stub.
        this.controls.setContainingBinding(this);
        this.infoContent.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables: every id is reported as accepted, as in the other bindings.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
