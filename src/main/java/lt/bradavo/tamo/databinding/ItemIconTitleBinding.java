/*
 * Binds a ForegroundLinearLayout row with icon, title and subtitle views and passes them to
 * ThreeTextBinding. With no observed fields or expressions, the only state is one dirty bit:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemIconTitleBinding extends ThreeTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(lt.bradavo.tamo.R.id.icon, 1);
        viewsWithIds.put(lt.bradavo.tamo.R.id.title, 2);
        viewsWithIds.put(lt.bradavo.tamo.R.id.subtitle, 3);
    }
    // views
    @NonNull
    private final lt.bradavo.tamo.utils.widgets.ForegroundLinearLayout root;
    private long mDirtyFlags = -1L;

    public ItemIconTitleBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private ItemIconTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed as slot 1 (icon), slot 3 (subtitle) and then slot 2 (title). The
        // arguments are positional, so this order must match the ThreeTextBinding constructor;
        // reordering would hand the views to the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.root = (lt.bradavo.tamo.utils.widgets.ForegroundLinearLayout) bindings[0];
        // Clearing the root's mapping tag frees it, and setRootTag then stores this binding on the
        // root view so the binding can be looked up from it.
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
