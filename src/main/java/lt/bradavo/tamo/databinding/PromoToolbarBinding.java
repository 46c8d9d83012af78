/*
 * Binds a LinearLayout root that includes a toolbar layout, together with a promo image and a
 * frame container found by id. The included ToolbarBinding is registered as a contained child, so
 * invalidateAll, hasPendingBindings and executeBindings each also act on it. Field-0 changes from
 * the toolbar set bit 0x1 here. This binding applies no expressions of its own, so its pass only
 * clears its flags before running the toolbar's.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;

public class PromoToolbarBinding extends ToolbarContainerBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 4 slots. The include placed in the root (slot 0) inflates R.layout.toolbar and stores
        // its binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // The promo image and container ids go to slots 2 and 3.
        sViewsWithIds.put(R.id.promo_image, 2);
        sViewsWithIds.put(R.id.container, 3);
    }
    // views
    @NonNull
    private final LinearLayout mContainer;

    // dirty flags: 0x1 toolbar changed, 0x2 initial binding
    private long mDirtyFlags = -1L;
    public PromoToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PromoToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single localFieldId 0 case handled in
        // onFieldChange for the toolbar.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (lt.bradavo.tamo.databinding.ToolbarBinding) bindings[1]
        );
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        // Makes the toolbar binding a child of this one, so its rebind requests are handled by
        // this binding's pass.
        setContainedBinding(this.toolbar);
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
        // Pending work in the included toolbar counts as pending here too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated as well, so a full rebind refreshes it.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the included toolbar binding; any other id returns false.
                return onChangeToolbar((lt.bradavo.tamo.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(lt.bradavo.tamo.databinding.ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets 0x1 and returns true; any other field id returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after this binding clears its own flags.
        executeBindingsOn(toolbar);
    }
}
