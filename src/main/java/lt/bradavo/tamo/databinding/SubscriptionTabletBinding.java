/*
 * Binds the wide-landscape screen with an included toolbar, a promo image and a content frame,
 * using the same slots and logic as the landscape binding. The toolbar binding is local field 0,
 * so onFieldChange turns a whole change in it into bit 0. invalidateAll sets bit 1 and forwards
 * the invalidation to the toolbar. executeBindings clears both bits and then only runs the
 * toolbar's own pending bindings, because nothing in this layout is bound from data.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import lt.bradavo.tamo.R;

/**
 * Wide landscape variant of activity_subscription (layout-w820dp-land), same slots as the
 * landscape one.
 */
public class SubscriptionTabletBinding extends ToolbarContainerBinding2 {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Size 4 matches the slot count passed to mapBindings below.
        sIncludes = new IncludedLayouts(4);
        // One include, inside the root view at index 0, named toolbar and given slot 1.
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.promo_image, 2);
        sViewsWithIds.put(R.id.container, 3);
    }

    // views
    private final LinearLayout mboundView0;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public SubscriptionTabletBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SubscriptionTabletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[3]
                , (ImageView) bindings[2]
                , (ToolbarBinding) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the toolbar local field 0, which routes its changes into onFieldChange.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar counts as pending work for the whole screen.
        if (toolbar.hasPendingBindings()) {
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
                // For example, a whole change in the toolbar arrives as localFieldId 0 and fieldId
                // 0 and sets 1L << 0 = 0x1.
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
        // Done after clearing, so the toolbar rebinds within the same pass.
        executeBindingsOn(toolbar);
    }
}
