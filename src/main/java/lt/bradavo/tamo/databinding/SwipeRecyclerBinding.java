/*
 * Concrete binding for a swipe-to-refresh list layout: a FrameLayout root with a label, a
 * SwipeRefreshLayout, a RecyclerView and an included loading layout with its own
 * LayoutLoadingBinding. The parent manages that child: invalidateAll and hasPendingBindings also
 * cover it, and each executeBindings pass ends by running the child's bindings. Changes reported
 * by the child arrive through onFieldChange. The label font is set only on passes that follow
 * invalidateAll.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.helpers.FontUtils;

public class SwipeRecyclerBinding extends BaseSwipeRecyclerBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    static {
        // Sized to the five binding slots; the include under the root at index 0 puts the
        // layout_loading binding at slot 2.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, new String[]{"layout_loading"}, new int[]{2}, new int[]{R.layout.layout_loading});
        viewIdMap = new SparseIntArray();
        // The swipe container and recycler are found by id at slots 3 and 4, while the root and
        // label use slots 0 and 1.
        viewIdMap.put(R.id.swipe_container, 3);
        viewIdMap.put(R.id.recycler, 4);
    }
    // views
    private final FrameLayout container;
    private final TextView label;

    // dirty flag
    private  long dirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): null
    flag mapping end*/

    public SwipeRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
    private SwipeRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included loading binding, is watched; it goes in field 0, which onFieldChange()
        // checks.
        super(bindingComponent, root, 1
            , (LayoutLoadingBinding) bindings[2]
            , (RecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[3]
            );
        // Registering the loading binding as contained sends its rebind requests through this
        // parent.
        setContainedBinding(this.loading);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidating the child too makes the next pass redo all of the loading layout's
        // bindings.
        this.loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts, so this can return true even when the parent's own
        // flags are clear.
        if (this.loading.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
            case 0 :
                // Returning true reports the change as handled so a rebind of this binding is
                // requested.
                return onChangeModel((LayoutLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(LayoutLoadingBinding model, int fieldId) {
        switch (fieldId) {
            // Field 0 of the included binding sets the loading flag, but executeBindings() does not read that
            // flag.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Other field ids of the child are ignored and return false, so no rebind follows from
        // them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x2 comes only from invalidateAll, so a pass caused by a loading change, with only
        // 0x1 set, leaves the font alone.
        if ((dirtyFlags & 0x2L) != 0) {
            FontUtils.setTextViewFont(this.label, "medium");
        }
        // The child's pending bindings run at the end of every pass, even when this binding's
        // flags were clear.
        ViewDataBinding.executeBindingsOn(loading);
    }
}
