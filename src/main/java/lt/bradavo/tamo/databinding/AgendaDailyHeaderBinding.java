/*
 * Binds fragment_agenda_daily_header, whose only view is the root calendar. The calendar is
 * exposed through CalendarBinding.calendarView. With no variables, the dirty flags just go from
 * set in the constructor to cleared in executeBindings.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import com.kizitonwose.calendarview.CalendarView;

/**
 * Binding of fragment_agenda_daily_header, whose root is the calendar itself.
 */
public class AgendaDailyHeaderBinding extends CalendarBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no child view needs an id slot; mapBindings fills only the root.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public AgendaDailyHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, holding the root calendar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private AgendaDailyHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CalendarView) bindings[0]
        );
        // The tag is cleared through the superclass field, which holds the same root view as slot
        // 0, before setRootTag attaches this binding.
        this.calendarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit, since there are no variables.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, when the flags start at -1, until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables: every id is reported as accepted, as in the other bindings.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound; the flags are only cleared.
            mDirtyFlags = 0;
        }
    }
}
