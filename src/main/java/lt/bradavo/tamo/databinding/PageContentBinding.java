/*
 * Binds a page frame whose inner content frame is found by id and passed to FrameBinding3. No
 * variables or expressions are bound, so rebinding only clears mDirtyFlags.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;

public class PageContentBinding extends FrameBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.page_content goes to slot 1, which the constructor passes as the FrameLayout
        // argument, while slot 0 is the outer root.
        sViewsWithIds.put(R.id.page_content, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mContainer;

    private long mDirtyFlags = -1L;
    public PageContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the outer FrameLayout root and the id-mapped content frame.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PageContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
        );
        this.mContainer = (android.widget.FrameLayout) bindings[0];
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
                // Setting 0x1 keeps hasPendingBindings true until the next pass clears it.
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
        // With no view values to set, the pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
