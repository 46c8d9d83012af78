/*
 * Binds the monthly all-day event card and stores its event variable. setEvent stores the event,
 * sets a dirty bit, notifies listeners of property 7 and requests a rebind; executeBindings then
 * only clears the flags without reading the event, so callers read the stored event themselves.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import com.google.android.material.card.MaterialCardView;

import lt.bradavo.tamo.models.data.Event;

/**
 * Binding of li_agenda_all_day_monthly. It keeps the event (variable 7); the adapter fills the
 * four styleable views by id.
 */
public class AgendaMonthlyBinding extends MonthlyEventBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final MaterialCardView mboundView0;

    /**
     * Bit 0x1 marks a changed event and bit 0x2 a full invalidation; -1 marks everything pending
     * until the first bind.
     */
    private long mDirtyFlags = -1L;

    public AgendaMonthlyBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, the root card; no child view has an id slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private AgendaMonthlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidate bit 0x2; a following setEvent adds 0x1, so the flags become
            // 0x3 until executeBindings clears them.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 7 is accepted; the cast throws ClassCastException for a value that is not an
        // Event, and any other id returns false.
        if (7 == variableId) {
            setEvent((Event) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEvent(Event event) {
        this.event = event;
        synchronized (this) {
            // Or-ing the bit keeps a pending full invalidation, for example 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that variable 7 changed before the rebind is scheduled.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The event stays stored in the field; only the dirty bits are reset.
            mDirtyFlags = 0;
        }
    }
}
