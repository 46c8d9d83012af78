/*
 * Concrete binding for a marks summary row whose LinearLayout root holds five text views found by
 * id. The constructor maps them into six slots and passes them to FiveTextBinding in the order
 * that class's constructor takes, then marks the binding dirty. No values are bound:
 * executeBindings only clears the flag, so a pass just ends the pending state.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;

public class MarksSummaryBinding extends FiveTextBinding {

    private static final ViewDataBinding.IncludedLayouts sBindingComponent = null;

    /**
     * Ids to slots: title 1, subtitle 2, marks 3, average 4, value 5; slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.marks, 3);
        sViewsWithIds.put(R.id.average, 4);
        sViewsWithIds.put(R.id.value, 5);
    }

    // views
    private final LinearLayout mRootView;

    private long mDirtyFlags = -1;

    public MarksSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sBindingComponent, sViewsWithIds));
    }

    private MarksSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is average, marks, subtitle, title, value, matching FiveTextBinding's parameter
        // list; swapping slots would wire the wrong view into a field.
        super(bindingComponent, root, 0,
            (TextView) bindings[4],
            (TextView) bindings[3],
            (TextView) bindings[2],
            (TextView) bindings[1],
            (TextView) bindings[5]
        );
        this.mRootView = (LinearLayout) bindings[0];
        // Only the root was found by tag, so only its tag is cleared; the id-mapped views keep
        // theirs.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces whatever flags remain with the single bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag with nothing bound, so hasPendingBindings turns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
