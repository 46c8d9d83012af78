/*
 * Binds fragment_filter_bar into FilterBarBinding with no variables. mapBindings finds the root
 * and three children by id, and the constructor passes the children up as typed views and keeps
 * the root privately. The rebind cycle only sets and clears one dirty bit.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import lt.bradavo.tamo.R;

/**
 * Binding of fragment_filter_bar. Views are found by id only; nothing is bound.
 */
public class FilterHeaderBinding extends FilterBarBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.active_filters, 2);
        // The title takes slot 1, active filters slot 2 and the icon slot 3; slot 0 is the root,
        // hence the array size 4.
        sViewsWithIds.put(R.id.filter_icon, 3);
    }

    // views
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FilterHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FilterHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FilterBarBinding's order (active filters, icon, title), so bindings[2]
        // comes first and bindings[1] last.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the mapping tag on the root comes before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used; executeBindings resets it to 0.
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
