/*
 * Binds an empty-state layout that has no bound variables: the constructor maps the root frame and
 * seven views found by ID into an eight-slot array and hands them to ListEmptyBinding, then
 * invalidateAll schedules one pass. That pass only resets the dirty flags, so the binding holds
 * the views but writes nothing to them.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.utils.widgets.EmptyState;

public class EmptyStateBinding2 extends ListEmptyBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    
    private static final SparseIntArray VIEWS_WITH_IDS;
    
    static {
        // Each layout ID maps to its slot in the mapBindings array; slot 0 is left for the root
        // FrameLayout, which is why eight slots are requested.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.header_container, 1);
        VIEWS_WITH_IDS.put(R.id.title, 2);
        VIEWS_WITH_IDS.put(R.id.subtitle, 3);
        VIEWS_WITH_IDS.put(R.id.footer, 4);
        VIEWS_WITH_IDS.put(R.id.body, 5);
        VIEWS_WITH_IDS.put(R.id.file_container, 6);
        VIEWS_WITH_IDS.put(R.id.empty, 7);
    }
    
    private final FrameLayout rootFrame;
    
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 1.
     */
    private long dirtyFlags = -1;
    
    public EmptyStateBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private EmptyStateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices must match VIEWS_WITH_IDS: header 1, title 2, subtitle 3, footer 4,
        // body 5, file container 6, empty view 7.
        super(bindingComponent, root, 0,
                (TextView) bindings[5], (EmptyState) bindings[7], (LinearLayout) bindings[6],
                (TextView) bindings[4], (LinearLayout) bindings[1],
                (TextView) bindings[3], (TextView) bindings[2]);

        this.rootFrame = (FrameLayout) bindings[0];
        rootFrame.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }
}
