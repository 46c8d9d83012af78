/*
 * Concrete binding for a subscription panel: a FrameLayout root holding a container of name, type,
 * from and to text views, plus an EmptyState view. The constructor maps six views by id into seven
 * slots and passes them to EmptyStateBinding. It then clears the root's tag and marks the binding
 * dirty. No values are bound; executeBindings only ends the pending state.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.utils.widgets.EmptyState;

public class SubscriptionInfoBinding extends EmptyStateBinding {

    private static final ViewDataBinding.IncludedLayouts sBindingComponent = null;

    /**
     * Ids to slots: info container 1, name 2, type 3, from 4, to 5, empty state 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subscription_info_container, 1);
        sViewsWithIds.put(R.id.subscription_name, 2);
        sViewsWithIds.put(R.id.subscription_type, 3);
        sViewsWithIds.put(R.id.subscription_from, 4);
        sViewsWithIds.put(R.id.subscription_to, 5);
        sViewsWithIds.put(R.id.empty, 6);
    }

    // views
    private final FrameLayout mContainer;

    private long mDirtyFlags = -1;

    public SubscriptionInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sBindingComponent, sViewsWithIds));
    }

    private SubscriptionInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows EmptyStateBinding: empty state (6), from (4), container (1), name
        // (2), to (5), type (3).
        super(bindingComponent, root, 0,
            (EmptyState) bindings[6],
            (TextView) bindings[4],
            (LinearLayout) bindings[1],
            (TextView) bindings[2],
            (TextView) bindings[5],
            (TextView) bindings[3]
        );
        // Slot 0 is the root, reached only through its tag, so its tag is the one cleared here.
        this.mContainer = (FrameLayout) bindings[0];
        this.mContainer.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a pass, after which hasPendingBindings returns
        // false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id without storing anything.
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
            mDirtyFlags = 0;
        }
    }
}
