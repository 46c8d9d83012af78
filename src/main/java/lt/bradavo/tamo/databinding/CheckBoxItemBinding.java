/*
 * Binds the contact row: the root layout, the name label and the check box are mapped into slots,
 * and this class extends ViewDataBinding directly, so it stores the two public views itself. With
 * no variables, rebinding only clears dirty flags, and callers set the label text and check state
 * on the fields directly.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.utils.widgets.ForegroundLinearLayout;

/**
 * Binding of li_contact_item: a contact name and its check box.
 */
public class CheckBoxItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The label takes slot 1 and the check box slot 2; the root is slot 0.
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.check, 2);
    }

    // views
    public final CheckBox checkBox;
    /**
     * Both fields are assigned from fixed slots in the constructor; swapping the indices there
     * would give a ClassCastException.
     */
    public final TextView label;

    private final ForegroundLinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public CheckBoxItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CheckBoxItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The check box comes from slot 2 and the label from slot 1, matching the ids in the map
        // above.
        this.checkBox = (CheckBox) bindings[2];
        this.label = (TextView) bindings[1];
        this.mboundView0 = (ForegroundLinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit, since no variables exist.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction, when the flags start at -1, until the first
            // executeBindings.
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
        // No observable fields, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound; the flags are only cleared.
            mDirtyFlags = 0;
        }
    }
}
