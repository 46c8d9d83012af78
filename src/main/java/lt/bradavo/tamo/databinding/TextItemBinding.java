/*
 * Binds a layout whose root is a single TextView. The one-slot array holds that view at slot 0,
 * StudentHeaderBinding stores it as title, and this class exposes the same view again as textView.
 * With no variables declared, executeBindings only clears the dirty flags.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

public class TextItemBinding extends StudentHeaderBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no view is looked up by id; the only view is the root.
        sViewsWithIds = null;
    }
    // The message list reads the title as textView.
    public final android.widget.TextView textView;

    public TextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot is enough for the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.title.setTag(null);
        // Assigned after super returns because title is set by the superclass constructor. After
        // this, both fields name the same view.
        this.textView = this.title;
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
            // Every id returns true and nothing is stored.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
