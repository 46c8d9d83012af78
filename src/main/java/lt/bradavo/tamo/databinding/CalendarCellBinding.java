/*
 * Binds the calendar day cell layout. The public constructor collects the root and four id-mapped
 * views through mapBindings, and the private constructor hands those four views to
 * CalendarDayBaseBinding and tags the root. No layout variables or observed fields feed this
 * binding, so a rebind only clears the dirty bit that invalidateAll sets. Callers configure the
 * views through the public fields.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;

public class CalendarCellBinding extends CalendarDayBaseBinding {

    private static final IncludedLayouts includedLayouts = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids start at
     * 1 and mapBindings is asked for 5 entries.
     */
    private static final SparseIntArray viewIdMap;

    static {

        viewIdMap = new SparseIntArray();

        viewIdMap.put(R.id.day_of_month, 1);

        viewIdMap.put(R.id.badge_container, 2);

        viewIdMap.put(R.id.current_day, 3);

        viewIdMap.put(R.id.label, 4);
    }

    private final ConstraintLayout mboundView0;

    /**
     * Starts with all bits set, and the constructor's invalidateAll resets it to 1. A value of 0
     * means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    public CalendarCellBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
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

    private CalendarCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Arguments follow CalendarDayBaseBinding's parameter order, so leftIcon gets the
        // current_day view (slot 3) and rightIcon gets the view with id label (slot 4).
        super(bindingComponent, root, 0

                , (LinearLayout) bindings[2]

                , (ImageView) bindings[3]

                , (TextView) bindings[1]

                , (ImageView) bindings[4]

        );

        this.mboundView0 = (ConstraintLayout) bindings[0];

        this.mboundView0.setTag(null);

        setRootTag(root);

        invalidateAll();
    }
}
