/*
 * Maps the agenda header layout's views into binding slots and hands them to the
 * MonthAgendaBinding fields. The layout has no variables, so the dirty-flag cycle has nothing to
 * bind: the constructor marks the binding dirty, requestRebind schedules executeBindings, and that
 * only clears the flags.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.ui.pages.agenda.MonthlyCalendarView;

/**
 * Binding of fragment_agenda_header: month title row, calendar and event list. Views are
 * found by id only; nothing is bound.
 */
public class AgendaBindingImpl extends MonthAgendaBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 is the root, and title
     * to list take slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.calendar, 5);
        sViewsWithIds.put(R.id.list, 6);
    }

    // views
    private final LinearLayout mboundView0;

    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public AgendaBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root in slot 0 plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AgendaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not in slot order, so each
        // cast must match the slot of that id; a swapped index would give a ClassCastException or
        // the wrong view.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[6]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (MonthlyCalendarView) bindings[5]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 exists, since there are no variables to track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1 before the first
            // executeBindings.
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
        // There are no observable fields, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views; clearing the flags is the only effect, and it makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
