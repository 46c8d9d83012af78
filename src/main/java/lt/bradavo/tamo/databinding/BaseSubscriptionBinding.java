/*
 * Binds fragment_base_subscription: the root frame and its background image are mapped into slots
 * and passed to FrameImageBinding. There are no variables, so the binding cycle only sets and
 * clears dirty flags. Pages are put into the container frame, which code finds by id.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import lt.bradavo.tamo.R;

/**
 * Binding of fragment_base_subscription: a frame with a background image; pages go into the
 * container frame, which code finds by id.
 */
public class BaseSubscriptionBinding extends FrameImageBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The image takes slot 1; the root frame is always slot 0.
        sViewsWithIds.put(R.id.image, 1);
    }

    // views
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public BaseSubscriptionBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root frame and the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BaseSubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes both to the superclass as its frame and to mboundView0 here, so both fields
        // refer to the same root view.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[0]
                , (ImageView) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit, since no variables exist.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction, when the flags start at -1, until executeBindings clears
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // No observable fields, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views; only the flags are reset.
            mDirtyFlags = 0;
        }
    }
}
