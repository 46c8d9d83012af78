/*
 * Binds a calendar-day layout that declares no variables. mapBindings collects the root and nine
 * other views into a ten-slot array, and the private constructor hands nine of them to
 * PeriodItemBinding in that class's parameter order. The dirty-flag methods only track whether a
 * rebind is pending. executeBindings writes nothing to the views and just clears the flags, so
 * after construction the views keep whatever the layout gave them.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

import lt.bradavo.tamo.R;

public class CalendarDayBinding extends PeriodItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 has no entry here and is cast to
     * the root ConstraintLayout below, so the highest mapped index, 9, must fit the array of 10.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.day_of_month, 1);
        sViewsWithIds.put(R.id.badge_container, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.day_of_week, 4);
        sViewsWithIds.put(R.id.label, 5);
        sViewsWithIds.put(R.id.indicator, 6);
        sViewsWithIds.put(R.id.indicator_selected, 7);
        sViewsWithIds.put(R.id.indicator_inactive, 8);
        sViewsWithIds.put(R.id.indicator_today, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public CalendarDayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 10 must exceed the highest slot in sViewsWithIds, which is 9, or mapBindings
        // would have no room for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CalendarDayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange returning false. The arguments follow the superclass parameter order, so
        // the slot numbers appear out of sequence.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it, before setRootTag stores this
        // binding on the root.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all flag so that hasPendingBindings reports true until the first
        // pass runs.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value with the single
                // invalidate-all bit 0x1.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means executeBindings has not run since the last change. The read
            // uses the same lock as the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist here, so every id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
