/*
 * Binds a linear-layout root holding a recycler view and an apply button, and tints that button
 * with the primary colour whenever a full rebind runs. The constructor maps the views into an
 * index array, hands the recycler and button to FilterListBinding, then calls invalidateAll, which
 * sets the single dirty bit and schedules executeBindings. No observed fields exist, so
 * onFieldChange never marks anything dirty and the tint is re-applied only after invalidateAll.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lt.bradavo.tamo.helpers.BindingAdapters;

public class ButtonRecyclerBinding extends FilterListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new android.util.SparseIntArray();
        // The recycler id fills slot 2 of the bindings array; slot 0 is the root and slot 1 the
        // button, which is found by its binding tag rather than by id.
        viewsWithIds.put(lt.bradavo.tamo.R.id.recycler, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout root;
    /**
     * Starts with every bit set, so pending work is reported even before invalidateAll narrows the
     * flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ButtonRecyclerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ButtonRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.Button) bindings[1]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.applyButton.setTag(null);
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorPrimary = 0;
        // Bit 0x1 is set only by invalidateAll. After construction dirtyFlags is 0x1, so the
        // colour is read and the tint applied once; a later pass with no invalidate finds 0 and
        // skips both steps.
        if ((dirtyFlags & 0x1L) != 0) {

                colorPrimary = androidx.databinding.ViewDataBinding.getColorFromResource(applyButton, lt.bradavo.tamo.R.color.primary);
        }
        if ((dirtyFlags & 0x1L) != 0) {

            BindingAdapters.setButtonTint(this.applyButton, colorPrimary);
        }
    }
}
