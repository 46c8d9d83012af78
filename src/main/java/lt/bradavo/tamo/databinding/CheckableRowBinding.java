/*
 * Binds a checkable row whose root is a ForegroundLinearLayout. mapBindings fills a four-slot
 * array, and CheckableItemBinding receives the check box, chevron and label. executeBindings
 * applies the light font to the label whenever the invalidate-all bit is set. No variables are
 * declared, so after the first pass only invalidateAll can set that bit again.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

import lt.bradavo.tamo.R;

public class CheckableRowBinding extends CheckableItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only check and chevron are looked up by id, at slots 2 and 3. The root at slot 0 and the
     * label at slot 1 have no entry here, and the constructor clears the tags on both.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.check, 2);
        sViewsWithIds.put(R.id.chevron, 3);
    }
    // views
    private final lt.bradavo.tamo.utils.widgets.ForegroundLinearLayout mRoot;

    public CheckableRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots cover indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CheckableRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes check, chevron, label, so the slots are passed as 2, 3, 1.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mRoot = (lt.bradavo.tamo.utils.widgets.ForegroundLinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // The label's tag is cleared after mapping, like the root's.
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
            // Copying and clearing the flags under the lock means a change made during this pass
            // sets a fresh flag and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x1, so the font is applied on the first pass and after each
        // full invalidation. The initial all-ones value also passes this test.
        if ((dirtyFlags & 0x1L) != 0) {
            lt.bradavo.tamo.helpers.FontUtils.setTextViewFont(this.label, "light");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
