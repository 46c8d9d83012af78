/*
 * Binds a ForegroundLinearLayout row that contains a title text view and a check image view, and
 * hands both to FilterItemBinding. There are no observed fields or expressions: invalidateAll sets
 * one dirty bit and schedules a rebind, and executeBindings only clears that bit.
 * hasPendingBindings therefore reports true between invalidateAll and the next rebind pass.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCheckableBinding extends FilterItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(lt.bradavo.tamo.R.id.title, 1);
        // The title maps to slot 1 and the check to slot 2, with the root in slot 0, giving an
        // array of 3.
        viewsWithIds.put(lt.bradavo.tamo.R.id.check, 2);
    }
    // views
    @NonNull
    private final lt.bradavo.tamo.utils.widgets.ForegroundLinearLayout root;
    /**
     * -1 sets all bits, so a pending rebind is reported even before the constructor's
     * invalidateAll sets the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemCheckableBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ItemCheckableBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.root = (lt.bradavo.tamo.utils.widgets.ForegroundLinearLayout) bindings[0];
        // Clears the tag that was used to find the root during mapping.
        this.root.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
