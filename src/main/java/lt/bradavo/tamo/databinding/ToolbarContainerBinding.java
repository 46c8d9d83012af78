/*
 * Binds a linear-layout root that includes the toolbar layout above a frame container, and passes
 * the container and the toolbar's binding to FrameBinding, where the toolbar binding is reached as
 * content. The toolbar binding is contained and observed as local field 0, so its change sets bit
 * 0x1. invalidateAll sets bit 0x2, invalidates the toolbar and schedules a rebind. executeBindings
 * has nothing of its own to bind, so it clears the flags and runs the toolbar's pending bindings.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ToolbarContainerBinding extends FrameBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The root in slot 0 contains the toolbar include, which is bound into slot 1, and the
        // container id maps to slot 2.
        includes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {lt.bradavo.tamo.R.layout.toolbar});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(lt.bradavo.tamo.R.id.container, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout root;
    private long mDirtyFlags = -1L;

    public ToolbarContainerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ToolbarContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (lt.bradavo.tamo.databinding.ToolbarBinding) bindings[1]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        // Making the toolbar binding contained routes its rebind requests through this binding, so
        // both update in one pass.
        this.setContainedBinding(this.content);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((lt.bradavo.tamo.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(lt.bradavo.tamo.databinding.ToolbarBinding ToolbarObj, int fieldId) {
        // Only field id 0, the catch-all id, marks bit 0x1. For example, a toolbar change leaves
        // the flags at 0x1 and returns true, and the base class requests a rebind that
        // executeBindings then clears.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(content);
    }
}
