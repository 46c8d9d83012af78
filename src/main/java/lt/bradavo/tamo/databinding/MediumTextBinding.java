/*
 * Sets the medium font on a layout made of a single text view, which is also the root. There are
 * no variables: construction calls invalidateAll to set bit 0x1, and the next executeBindings sees
 * that bit and applies the font.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import lt.bradavo.tamo.helpers.FontUtils;

public class MediumTextBinding extends TextBaseBinding  {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public MediumTextBinding(DataBindingComponent bindingComponent, View root) {
        // One view is collected, and index 0 serves as both root and label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Every id returns true, yet no variable is stored.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        // Only invalidateAll sets this bit, so the font is reapplied on invalidation and on no
        // other pass.
        if ((dirtyFlags & 0x1L) != 0) {
            FontUtils.setTextViewFont(this.label, "medium");
        }
    }

    private MediumTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
