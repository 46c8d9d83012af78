/*
 * Concrete binding for a dialog layout with a label above a RecyclerView, feeding the views it
 * finds into RecyclerTextBinding. The public constructor maps the layout into a three-slot array.
 * The private constructor casts the slots, clears tags and marks everything dirty, and the first
 * executeBindings pass then sets the label's font. One dirty bit, guarded by synchronizing on the
 * binding, links invalidateAll, hasPendingBindings and executeBindings.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.helpers.FontUtils;

public class DialogListBinding extends RecyclerTextBinding {

    private static final ViewDataBinding.IncludedLayouts sBindingComponent = null;

    /**
     * Maps view ids to binding slots for views found by id rather than by tag; here only the
     * recycler, in slot 2.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_list_recycler, 2);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public DialogListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sBindingComponent, sViewsWithIds));
    }

    private DialogListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root FrameLayout, slot 1 the tagged label and slot 2 the recycler.
        super(bindingComponent, root, 0,
            (FrameLayout) bindings[0],
            (RecyclerView) bindings[2],
            (TextView) bindings[1]
        );
        // Clears the binding tags left on the tagged views once mapBindings has placed them.
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so the font is applied on the first binding
        // pass.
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
        // Accepts every variable id and stores nothing.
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
            // Copies and clears the flags under the lock, so an invalidateAll arriving after this
            // point is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor the flags are 0x1, so this pass sets the label font to
        // "regular" and leaves the flags at 0.
        if((dirtyFlags & 0x1L) != 0) {
            FontUtils.setTextViewFont(this.label, "regular");
        }
    }
}
