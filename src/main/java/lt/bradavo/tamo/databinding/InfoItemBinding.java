/*
 * Binds an info row layout by handing its two id-mapped TextViews to InfoBaseBinding and tagging
 * the root LinearLayout. There are no variables or observed fields, so executeBindings only clears
 * the dirty bit that invalidateAll sets.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;

public class InfoItemBinding extends InfoBaseBinding {

    private static final IncludedLayouts includedLayouts = null;

    /**
     * info_title is slot 2 and other is slot 1. Slot 0 is the root, so mapBindings gets 3.
     */
    private static final SparseIntArray viewIdMap;

    static {

        viewIdMap = new SparseIntArray();

        viewIdMap.put(R.id.other, 1);

        viewIdMap.put(R.id.info_title, 2);
    }

    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public InfoItemBinding(DataBindingComponent bindingComponent, View root) {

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

        // Accepts any id and keeps nothing, since the layout binds no variables.
        return true;
    }

    @Override

    protected void executeBindings() {

        synchronized (this) {

            mDirtyFlags = 0;
        }
    }

    private InfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // primaryText receives the info_title view, and secondaryText receives the view with id
        // other.
        super(bindingComponent, root, 0

                , (TextView) bindings[2]

                , (TextView) bindings[1]

        );

        this.mboundView0 = (LinearLayout) bindings[0];

        this.mboundView0.setTag(null);

        setRootTag(root);

        // Leaves one pending pass, which only clears the flag.
        invalidateAll();
    }
}
