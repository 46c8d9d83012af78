/*
 * Binds a message list screen whose only bound piece is an included loading layout. The selector,
 * refresh container, list, empty state and button are only exposed as views. The include is held
 * in toolbar and registered as local field 0, so a whole-object change in it reaches onFieldChange
 * and sets bit 0. invalidateAll sets bit 1 and invalidates the include, hasPendingBindings also
 * asks the include, and executeBindings clears the flags before running the include's pending
 * bindings.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.utils.widgets.DropDownSelector;
import lt.bradavo.tamo.utils.widgets.EmptyState;

/**
 * Binding of fragment_message_box: selector, list with empty state, compose button and a
 * loading include at slot 1.
 */
public class PageListBindingImpl extends PageListBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 7 slots: the root at 0, the include at 1, and the five views with ids at 2 to 6.
        sIncludes = new IncludedLayouts(7);
        // Index 0 means the include lies inside the root view; it takes slot 1 and inflates
        // R.layout.layout_loading.
        sIncludes.setIncludes(0, new String[] {"layout_loading"}, new int[] {1}, new int[] {R.layout.layout_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selector, 2);
        sViewsWithIds.put(R.id.swipe_container, 3);
        sViewsWithIds.put(R.id.recycler, 4);
        sViewsWithIds.put(R.id.empty, 5);
        sViewsWithIds.put(R.id.message_fab, 6);
    }

    // views
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public PageListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included binding.
        super(bindingComponent, root, 1
                , (EmptyState) bindings[5]
                , (LayoutLoadingBinding) bindings[1]
                , (FloatingActionButton) bindings[6]
                , (RecyclerView) bindings[4]
                , (DropDownSelector) bindings[2]
                , (SwipeRefreshLayout) bindings[3]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Without this, changes in the include would not reach this binding's onFieldChange.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Passes the full invalidation down so the include rebinds together with this screen.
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
                // Only localFieldId 0 gets here, so this sets 1L << 0 = 0x1.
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
        // Runs after the flags are cleared; this layout binds nothing of its own, so only the
        // include's pending work is done.
        executeBindingsOn(toolbar);
    }
}
