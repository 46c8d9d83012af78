/*
 * Concrete binding for an agenda event card that shows an Event's formatted start and end times in
 * two TextViews and sets their font. Its state is a dirty-flag long: setEvent sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings copies and clears the flags under the object lock,
 * then updates only the views whose bits are set. The constructor maps four views from the root:
 * the card and two time texts at slots 0 to 2, and the dash divider, found by id, at slot 3.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.helpers.FontUtils;
import lt.bradavo.tamo.models.data.Event;

public class AgendaEventBinding2 extends AgendaBreakBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Only the dash divider is looked up by id; the other three views reach their slots
        // through mapBindings without an id entry.
        viewIdMap.put(R.id.dash_divider, 3);
    }
    // views
    private final MaterialCardView card;
    private final TextView startTimeText;
    private final TextView endTimeText;

    // dirty flag
    private  long dirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): null
    flag mapping end*/

    public AgendaEventBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    private AgendaEventBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3]
            );
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.startTimeText = (TextView) bindings[1];
        this.startTimeText.setTag(null);
        this.endTimeText = (TextView) bindings[2];
        this.endTimeText.setTag(null);
        setRootTag(root);
        // Called last, once every view field is assigned, so the first scheduled pass can safely
        // touch them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, because 0x2 is inside both the 0x3 and 0x2 masks
                // in executeBindings, so every block runs on the next pass.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 7 is the id of the event variable
        if (7 == variableId) {
            // The cast throws ClassCastException if the value given for id 7 is not an Event.
            setEvent((Event) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvent(Event Event) {
        this.event = Event;
        synchronized(this) {
            // The flag is set before requestRebind(), so the pending rebind reads the new event.
            dirtyFlags |= 0x1L;
        }
        // Property listeners are told about the change under the same id 7 that setVariable
        // matches.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside one lock means a setEvent that arrives while views are
            // being updated sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Event event = this.event;
        String eventFormattedEndTime = null;
        String eventFormattedStartTime = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null event both strings stay null, and both time views are given null text.
            if(event != null) {
                // read event.formattedEndTime()
                eventFormattedEndTime = event.formattedEndTime();
                // read event.formattedStartTime()
                eventFormattedStartTime = event.formattedStartTime();
            }
        }
        // Example: after setEvent alone the flags are 0x1; 0x1 & 0x3 is nonzero, so the times are
        // written, while 0x1 & 0x2 is zero, so the fonts below are not reapplied.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTimeText, eventFormattedStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTimeText, eventFormattedEndTime);
        }
        // Fonts are set only on passes that follow invalidateAll, including the first bind.
        if ((dirtyFlags & 0x2L) != 0) {
            FontUtils.setTextViewFontById(this.startTimeText, R.font.open_sans);
            FontUtils.setTextViewFontById(this.endTimeText, R.font.open_sans);
        }
    }
}
