/*
 * Binds fragment_schedule directly onto ViewDataBinding with no variables. mapBindings fills five
 * slots: the root frame, the layout_loading include at slot 1 and three children found by id. The
 * include is watched as local field 0, and invalidateAll, hasPendingBindings and executeBindings
 * each handle this binding's own flags and then forward to progress.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.utils.widgets.EmptyState;

/**
 * Binding of fragment_schedule: list with empty state under the filter bar, and a loading
 * include at slot 1.
 */
public class ListScreenBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(5);
        // The root (index 0) holds one include, layout_loading, placed at slot 1.
        sIncludes.setIncludes(0, new String[] {"layout_loading"}, new int[] {1}, new int[] {R.layout.layout_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_container, 2);
        sViewsWithIds.put(R.id.recycler, 3);
        // The swipe container takes slot 2, the recycler 3 and the empty state 4; with the root
        // and the include that makes 5 slots, matching IncludedLayouts(5) and the array size
        // below.
        sViewsWithIds.put(R.id.empty, 4);
    }

    // views
    public final EmptyState emptyView;
    public final LayoutLoadingBinding progress;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ListScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields, which is the included progress binding.
        super(bindingComponent, root, 1);
        this.emptyView = (EmptyState) bindings[4];
        this.progress = (LayoutLoadingBinding) bindings[1];
        this.recyclerView = (RecyclerView) bindings[3];
        this.swipeRefresh = (SwipeRefreshLayout) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes progress report its changes through onFieldChange as field 0.
        setContainedBinding(this.progress);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is this binding's flag and bit 0 belongs to the include, so the child is
            // invalidated separately.
            mDirtyFlags = 0x2L;
        }
        progress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so flushing this binding also covers
        // the loading overlay.
        if (progress.hasPendingBindings()) {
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
        // Runs the include's pending bindings after this binding's own, which set no views.
        executeBindingsOn(progress);
    }
}
