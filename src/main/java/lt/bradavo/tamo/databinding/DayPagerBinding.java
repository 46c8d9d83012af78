/*
 * Binds a layout that holds a day list and a details pager under a LinearLayout root, and passes
 * both to PagerRecyclerBinding. Nothing is data-bound: the dirty flag only records whether
 * invalidateAll has run since the last executeBindings, which just clears it.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import lt.bradavo.tamo.R;

public class DayPagerBinding extends PagerRecyclerBinding {

    private static final IncludedLayouts includedLayouts = null;

    /**
     * day_list lands in slot 1 and details_pager in slot 2. Slot 0 is the root, hence the size 3
     * given to mapBindings.
     */
    private static final SparseIntArray viewIdMap;

    static {

        viewIdMap = new SparseIntArray();

        viewIdMap.put(R.id.day_list, 1);

        viewIdMap.put(R.id.details_pager, 2);
    }

    private final LinearLayout mboundView0;

    /**
     * -1 marks everything dirty until the constructor's invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    public DayPagerBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;
            }
        }

        return false;
    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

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
    }

    private DayPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0

                , (RecyclerView) bindings[1]

                , (ViewPager2) bindings[2]

        );

        // Clearing the root's binding tag after mapping, then calling setRootTag, stores this
        // binding on the root so it can later be looked up from the view.
        this.mboundView0 = (LinearLayout) bindings[0];

        this.mboundView0.setTag(null);

        setRootTag(root);

        invalidateAll();
    }
}
