/*
 * Binds a header layout: a frame root with a content row, icon, title and divider, all found by id
 * and passed to IconRowBaseBinding. It binds no variables or expressions, so its rebind pass only
 * clears mDirtyFlags, after which hasPendingBindings returns false.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;

public class HeaderBinding extends IconRowBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids map to slots 1 to 4. The constructor reads them in a different order (content,
        // divider, icon, title) to match the base constructor's parameters.
        sViewsWithIds.put(R.id.header_content, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.header_divider, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mContainer;

    private long mDirtyFlags = -1L;
    public HeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the FrameLayout root in slot 0 plus the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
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
                // 0x1 is the only flag, and it exists only to report pending work until the next
                // pass.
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
        // The pass only clears the flags, because no view values depend on this binding.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
