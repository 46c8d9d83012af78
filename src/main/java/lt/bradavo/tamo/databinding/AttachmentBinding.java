/*
 * Binds an attachment layout: a frame root, an AttachmentContainer and four text views. It
 * declares no variables, so its only work is a pass triggered by invalidateAll. That pass turns
 * off attachment removal and sets fonts on the four text views. The constructor clears view tags,
 * tags the root and then calls invalidateAll to schedule that pass.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AttachmentBinding extends AttachmentComposeBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mContainer;

    private long mDirtyFlags = -1L;
    public AttachmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots with no id map: the FrameLayout root in slot 0, text views in slots 1 to 4 and
        // the AttachmentContainer in slot 5, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AttachmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (lt.bradavo.tamo.utils.widgets.AttachmentContainer) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        // Clearing the tags removes the markers mapBindings found the views by.
        this.attachments.setTag(null);
        this.label.setTag(null);
        this.characterCount.setTag(null);
        this.mContainer = (android.widget.FrameLayout) bindings[0];
        this.mContainer.setTag(null);
        this.header.setTag(null);
        this.footer.setTag(null);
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
                // 0x1 is the only flag this class uses, and it gates every statement in
                // executeBindings.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No setter sets 0x1, so these calls run once after construction and again only after a
        // later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            // BindingAdapters
            lt.bradavo.tamo.helpers.BindingAdapters.setAttachmentRemovable(this.attachments, false);
            // FontUtil
            lt.bradavo.tamo.helpers.FontUtils.setTextViewFont(this.label, "regular");
            // FontUtil
            lt.bradavo.tamo.helpers.FontUtils.setTextViewFont(this.characterCount, "regular");
            // FontUtil
            lt.bradavo.tamo.helpers.FontUtils.setTextViewFont(this.header, "regular");
            // FontUtil
            lt.bradavo.tamo.helpers.FontUtils.setTextViewFont(this.footer, "medium");
        }
    }
}
