/*
 * Binds a frame that holds one button, with no variables and no bound data. The frame is the root
 * at slot 0 and reaches ButtonFrameBinding as frame, and the button comes from slot 1. The single
 * dirty bit that invalidateAll sets is only cleared by executeBindings.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import lt.bradavo.tamo.R;

/**
 * Landscape variant of layout_trial_controls, with the same slots as ButtonBindingImpl.
 */
public class PrimaryButtonBindingImpl extends ButtonFrameBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button, 1);
    }

    private long mDirtyFlags = -1L;

    public PrimaryButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root frame at 0 and the button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PrimaryButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , (Button) bindings[1]
        );
        // The root is the frame itself, so its mapping tag is cleared through the base field;
        // setRootTag then links the root view to this binding.
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag. Nothing is bound, so it only marks the binding as pending
            // until the next executeBindings.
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
