/*
 * Binds a list fragment layout: a FrameLayout root holding an included loading layout, a divider,
 * a swipe-refresh container with a RecyclerView, and an empty-state view, all handed to
 * SwipeRecyclerStateBinding. The loading layout is the only child binding. hasPendingBindings,
 * invalidateAll and executeBindings each forward to it, and the layout itself binds no values.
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

public class RecyclerFragmentBinding extends SwipeRecyclerStateBinding {

    private static final IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIdMap;

    static {

        includedLayouts = new IncludedLayouts(6);

        // The root includes layout_loading, whose binding lands in slot 1 of a 6-slot array.
        includedLayouts.setIncludes(0, new String[]{"layout_loading"}, new int[]{1}, new int[]{R.layout.layout_loading});

        // divider, swipe_container, recycler and empty fill slots 2 to 5 in that order.
        viewIdMap = new SparseIntArray();

        viewIdMap.put(R.id.divider, 2);

        viewIdMap.put(R.id.swipe_container, 3);

        viewIdMap.put(R.id.recycler, 4);

        viewIdMap.put(R.id.empty, 5);
    }

    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1L;

    public RecyclerFragmentBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;
            }
        }

        if (loading.hasPendingBindings()) {

            return true;
        }

        return false;
    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // 2 is the full-invalidate bit; bit 0x1 is set when the loading binding changes.
            mDirtyFlags = 2L;
        }

        loading.invalidateAll();

        requestRebind();
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {

            case 0:

                return onLoadingChanged((LayoutLoadingBinding) object, fieldId);
        }

        return false;
    }

    private boolean onLoadingChanged(LayoutLoadingBinding object, int fieldId) {

        switch (fieldId) {

            case 0: {

                synchronized (this) {

                    // No step of executeBindings reads this bit, so it only keeps
                    // hasPendingBindings true until the next pass clears it.
                    mDirtyFlags |= 0x1L;
                }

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

    protected void executeBindings() {

        synchronized (this) {

            mDirtyFlags = 0;
        }

        // Running the loading layout's bindings here keeps it in step with each pass of this
        // binding.
        executeBindingsOn(loading);
    }

    private RecyclerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // A local field count of 1 gives the loading binding local field id 0, which is the case
        // onFieldChange dispatches.
        super(bindingComponent, root, 1

                , (View) bindings[2]

                , (EmptyState) bindings[5]

                , (LayoutLoadingBinding) bindings[1]

                , (RecyclerView) bindings[4]

                , (SwipeRefreshLayout) bindings[3]

        );

        // Registers the loading binding as a child so that its rebind requests are routed through
        // this binding.
        setContainedBinding(this.loading);

        this.mboundView0 = (FrameLayout) bindings[0];

        this.mboundView0.setTag(null);

        setRootTag(root);

        invalidateAll();
    }
}
