/*
 * Binds a layout whose LinearLayout root holds one ViewPager2 and hands the pager up to PagerBase.
 * The public constructor maps the view tree into a two-slot array, with the root at 0 and the
 * pager at 1, and the private constructor unpacks it. There are no variables or observed fields,
 * so dirtyFlags only carries the full-refresh bit 0x1 that invalidateAll sets and executeBindings
 * clears.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import lt.bradavo.tamo.R;

public class DayPagerBinding2 extends PagerBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with this id fills slot 1, so the slot count of 2 passed to mapBindings must
        // cover it.
        sViewsWithIds.put(R.id.day_pager, 1);
    }

    // views
    private final LinearLayout rootLayout;

    public DayPagerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DayPagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ViewPager2) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag on the root once mapping is done, and setRootTag then ties the root view
        // to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The flags start with every bit set. This call narrows them to 0x1 and schedules the
        // first pass, which only clears them.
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
