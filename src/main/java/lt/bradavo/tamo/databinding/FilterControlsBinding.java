/*
 * Binds the landscape fragment_payment into PaymentBase with one included layout_loading binding
 * and a ViewStub for the controls. mapBindings fills six slots; the include occupies slot 1 and is
 * watched as local field 0, so its changes mark this binding dirty. invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's own flag first and then
 * forward to loadingLayout.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

import lt.bradavo.tamo.R;

/**
 * Landscape variant of fragment_payment, with the slots of PaymentBinding: loading include at
 * slot 1, the three texts, and the controls stub.
 */
public class FilterControlsBinding extends PaymentBase {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(6);
        // The root (index 0) holds the layout_loading include at slot 1; the IncludedLayouts size
        // 6 matches the mapBindings array.
        sIncludes.setIncludes(0, new String[] {"layout_loading"}, new int[] {1}, new int[] {R.layout.layout_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_title, 2);
        sViewsWithIds.put(R.id.payment_subtitle, 3);
        sViewsWithIds.put(R.id.payment_footer, 4);
        sViewsWithIds.put(R.id.controls, 5);
    }

    // views
    private final RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FilterControlsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FilterControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, is the count of observed local fields, which is the included
        // loading binding.
        super(bindingComponent, root, 1
                , new ViewStubProxy((ViewStub) bindings[5])
                , (LayoutLoadingBinding) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers loadingLayout as a child, so its changes come back through onFieldChange.
        setContainedBinding(this.loadingLayout);
        // Lets the stub proxy bind the inflated controls through this binding once the stub
        // inflates.
        this.viewStubProxy.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the whole-binding flag; bit 0 is kept for the loading include's field.
            mDirtyFlags = 0x2L;
        }
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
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
        // Field 0: the included binding changed as a whole.
        if (localFieldId < 1 && fieldId == 0) {
            synchronized (this) {
                // With localFieldId 0, 1L << 0 sets bit 0, so flags of 0x2 become 0x3.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(loadingLayout);
    }
}
