/*
 * Binds a layout that holds a frame and a floating action button and has no variables, so a
 * binding pass only clears its dirty state. Three views are mapped: the root frame at index 0 and
 * the two id-mapped views at 1 and 2, which go to the base class.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import lt.bradavo.tamo.R;

public class MasterFabBinding extends BaseFabBinding  {
    private static final IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids place master at index 1 and message_fab at index 2, the indices the private
        // constructor casts.
        sViewsWithIds.put(R.id.master, 1);
        sViewsWithIds.put(R.id.message_fab, 2);
    }
    
    private final FrameLayout masterLayout;
    
    private long mDirtyFlags = -1L;
    public MasterFabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    private MasterFabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (FloatingActionButton) bindings[2]
            );
        this.masterLayout = (FrameLayout) bindings[0];
        // The root is the only view whose tag is cleared here; the other two are found by id.
        this.masterLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
