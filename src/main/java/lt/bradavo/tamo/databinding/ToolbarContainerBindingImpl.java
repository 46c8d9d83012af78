/*
 * Binds a linear screen made of an included toolbar at slot 1 and a content frame at slot 2, with
 * no variables. The binding held in content is registered as local field 0, so a whole change in
 * it sets bit 0 through onFieldChange. invalidateAll sets bit 1 and invalidates content too, and
 * hasPendingBindings also asks content. executeBindings clears both bits and then runs content's
 * pending bindings.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import lt.bradavo.tamo.R;

/**
 * Linear root with an included toolbar at slot 1 and a content frame at slot 2
 * (activity_message_shell).
 */
public class ToolbarContainerBindingImpl extends ContentBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 3 slots: the root at 0, the toolbar include at 1 and the frame at 2.
        sIncludes = new IncludedLayouts(3);
        // The include lies inside the root at index 0 and is inflated from R.layout.toolbar into
        // slot 1.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
    }

    // views
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ToolbarContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 1 reserves local field 0; the frame from slot 2 is passed before the
        // toolbar from slot 1.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[2]
                , (ToolbarBinding) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers content as local field 0, so its changes reach onFieldChange below.
        setContainedBinding(this.content);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Forwarding keeps content from skipping a rebind that the whole screen was asked for.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Content can hold pending work even when this binding's flags are zero.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables: every id is reported as accepted, as in the other bindings.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0: the included binding changed as a whole.
        if (localFieldId < 1 && fieldId == 0) {
            synchronized (this) {
                // Only local field 0 with property id 0 gets here, so this always sets 0x1.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared; content's own flags decide what it rebinds.
        executeBindingsOn(content);
    }
}
