/*
 * Concrete binding for a profile header: a LinearLayout root holding a profile container with the
 * user name, and a FrameLayout of two action icons. The constructor maps five views by id into a
 * six-slot array and passes them to IconPairBinding. It then clears the root's tag and marks the
 * binding dirty. Nothing is bound afterwards; executeBindings only clears the dirty flag.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;

public class ProfileBinding extends IconPairBinding {

    private static final ViewDataBinding.IncludedLayouts sBindingComponent = null;

    /**
     * Ids to slots: profile container 1, user name 2, settings action 3, logout action 4, action
     * container 5.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_container, 1);
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.action_setting, 3);
        sViewsWithIds.put(R.id.action_logout, 4);
        sViewsWithIds.put(R.id.action_container, 5);
    }

    // views
    private final LinearLayout mRootView;

    /**
     * -1 sets every bit, so the binding reports pending work until the first pass.
     */
    private long mDirtyFlags = -1;

    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sBindingComponent, sViewsWithIds));
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow IconPairBinding's order: action container (5), logout icon (4),
        // settings icon (3), profile container (1), name (2).
        super(bindingComponent, root, 0,
            (FrameLayout) bindings[5],
            (ImageView) bindings[4],
            (ImageView) bindings[3],
            (LinearLayout) bindings[1],
            (TextView) bindings[2]
        );
        // Slot 0 holds the root, which stays private and is used only to clear its tag.
        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag set by invalidateAll; no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
