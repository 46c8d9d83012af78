/*
 * Binds a frame holding an icon and a badge, both found by id, into the ImageTextBaseBinding
 * fields. It has no variables and no bound expressions, so its rebind pass only resets
 * mDirtyFlags.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;

public class BadgeIconBinding extends ImageTextBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids go to slots 1 and 2. The constructor passes slot 2 (badge) as the TextView
        // argument and slot 1 (icon) as the ImageView argument.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.badge, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mContainer;

    private long mDirtyFlags = -1L;
    public BadgeIconBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the FrameLayout root in slot 0 plus the two id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BadgeIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
        );
        this.mContainer = (android.widget.FrameLayout) bindings[0];
        // Clears the root's marker tag before setRootTag ties it to this binding.
        this.mContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 makes hasPendingBindings return true until the next pass clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, the pass only resets the flags so the binding reports no pending
        // work.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
