/*
 * Binds a day list item. Three views found by id go to DateHeaderBinding, and the root
 * LinearLayout is tagged as this binding. The layout declares no variables, so setVariable stores
 * nothing and executeBindings only clears the dirty bit. Callers change the text through the
 * inherited fields.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;

public class DayItemBinding extends DateHeaderBinding {

    private static final IncludedLayouts includedLayouts = null;

    /**
     * The ids map to slots 1 to 3. Slot 0 is the root, which is why mapBindings is asked for 4
     * entries.
     */
    private static final SparseIntArray viewIdMap;

    static {

        viewIdMap = new SparseIntArray();

        viewIdMap.put(R.id.day, 1);

        viewIdMap.put(R.id.title, 2);

        viewIdMap.put(R.id.day_tag, 3);
    }

    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public DayItemBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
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

        // Returns true for any id without storing the value, so setting a variable on this binding
        // never changes its views.
        return true;
    }

    @Override

    protected void executeBindings() {

        synchronized (this) {

            mDirtyFlags = 0;
        }
    }

    private DayItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The day_tag view (slot 3) goes second, ahead of title (slot 2), to match
        // DateHeaderBinding's parameter order.
        super(bindingComponent, root, 0

                , (TextView) bindings[1]

                , (TextView) bindings[3]

                , (TextView) bindings[2]

        );

        this.mboundView0 = (LinearLayout) bindings[0];

        this.mboundView0.setTag(null);

        setRootTag(root);

        invalidateAll();
    }
}
