/*
 * Binds a layout whose FrameLayout root holds a ViewPager and a FloatingActionButton, and hands
 * both to FabPagerBinding. The public constructor maps the tree into a three-slot array, with the
 * root at 0, the pager at 1 and the button at 2, and the private constructor unpacks it. The
 * binding has no variables and observes no fields. invalidateAll sets bit 0x1, hasPendingBindings
 * reports any set bit, and executeBindings only clears the flags.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import lt.bradavo.tamo.R;

public class MainPagerBinding extends FabPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.message_fab, 2);
    }

    // views
    private final FrameLayout rootLayout;

    public MainPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MainPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments go button first, then pager, which is the reverse of their slot order.
        super(bindingComponent, root, 0
                , (FloatingActionButton) bindings[2]
                , (ViewPager) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The flags start with every bit set. This call replaces them with 0x1 and schedules the
        // first pass, which does nothing but clear them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
