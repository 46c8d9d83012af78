/*
 * Binds a FrameLayout holding two text views and sets their fonts on each full refresh. No id
 * table is given, so views are located by their binding tags alone: slot 1 becomes mediumText and
 * slot 2 regularText. invalidateAll sets bit 0x1. executeBindings takes a snapshot of the flags,
 * clears them under the lock, and while that bit is set passes each text view and a font name to
 * FontUtils.setTextViewFont.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PriceFontBinding extends FontTextBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final FrameLayout rootLayout;

    public PriceFontBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PriceFontBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text view in slot 2 is passed first, as regularText, and slot 1 second, as
        // mediumText.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.regularText.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The binding tags on both text views and the root are cleared after mapping, before
        // setRootTag marks the root.
        this.mediumText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets this bit, so fonts are applied on the first pass and after each
        // later invalidateAll, not on every rebind.
        if ((dirtyFlags & 0x1L) != 0) {

                lt.bradavo.tamo.helpers.FontUtils.setTextViewFont(this.regularText, (java.lang.String)"regular");

                lt.bradavo.tamo.helpers.FontUtils.setTextViewFont(this.mediumText, (java.lang.String)"medium");
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
