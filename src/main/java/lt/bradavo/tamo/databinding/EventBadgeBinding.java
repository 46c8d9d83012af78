/*
 * Binds an agenda badge to an Event and a highlight flag. Each setter stores its value in the
 * parent's field, raises a dirty bit, notifies observers and schedules a rebind; executeBindings
 * then takes and clears the flags under the lock and updates only the views whose inputs changed.
 * The highlight flag picks the hour text colour and which divider shows, the event supplies the
 * start-time text, and the bold font is applied only on a full rebind.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.helpers.BindingAdapters;
import lt.bradavo.tamo.helpers.FontUtils;
import lt.bradavo.tamo.models.data.Event;
import lt.bradavo.tamo.utils.widgets.ForegroundLinearLayout;

public class EventBadgeBinding extends AgendaHourBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Only the badge container is found by ID; mapBindings fills the other slots of the
        // five-slot array from the layout, with the hour view at 1 and the dividers at 2 and 3.
        VIEWS_WITH_IDS.put(R.id.badge_container, 4);
    }

    private final ForegroundLinearLayout badgeContainer;
    private final View topDivider;
    private final View bottomDivider;

    // Bit 0: highlight changed, bit 1: event changed, bit 2: full rebind.
    private long dirtyFlags = -1;

    public EventBadgeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (dirtyFlags != 0) {

                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            // Sets only the full-rebind bit, yet 4 passes both the (dirty & 5) and (dirty & 6)
            // tests in executeBindings, so every view is rewritten.
            dirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Variable id 12 goes to setHighlighted and 7 to setEvent; any other id returns false so
        // the caller knows it was not handled. A value of the wrong type fails at the cast with a
        // ClassCastException.
        if (12 == variableId) {

            setHighlighted((Boolean) variable);
        } else if (7 == variableId) {

            setEvent((Event) variable);
        } else {
            return false;
        }

        return true;
    }

    public void setEvent(Event newEvent) {

        mEvent = newEvent;
        synchronized (this) {

            dirtyFlags |= 2L;
        }

        notifyPropertyChanged(7);

        super.requestRebind();
    }

    public void setHighlighted(Boolean isHighlighted) {

        mIsSelected = isHighlighted;
        synchronized (this) {

            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(12);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirty;
        synchronized (this) {

            // Copying and zeroing the flags under the lock means a setter running during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        Boolean isSelected = mIsSelected;
        Event event = mEvent;
        String eventFormattedStartTime = null;
        int periodPresentVISIBLEViewINVISIBLE = 0;
        String periodPresentAndroidColorWhitePeriodBorderAndroidColor363b5d = null;
        int periodPresentVISIBLEViewINVISIBLE2 = 0;

        // A null highlight flag unboxes to false, so the badge shows the unhighlighted style.
        boolean flagDynamicBoolean0 = (dirty & 5) != 0 ? ViewDataBinding.safeUnbox(isSelected) : false;

        if ((dirty & 6) != 0) {

            // With a null event the start time stays null and the hour view is given null text.
            if (event != null) {

                eventFormattedStartTime = event.formattedStartTime();
            }
        }
        if ((dirty & 5) != 0) {

            // Highlighted gives a visible top divider, an invisible bottom one and white hour
            // text; otherwise the dividers swap and the text uses #4D788E. INVISIBLE keeps each
            // divider's space, so the row height does not change.
            if (flagDynamicBoolean0) {

                dirty |= 16L;
                dirty |= 64L;

                periodPresentVISIBLEViewINVISIBLE = View.VISIBLE;

                periodPresentVISIBLEViewINVISIBLE2 = View.INVISIBLE;

                periodPresentAndroidColorWhitePeriodBorderAndroidColor363b5d = "#FFFFFF";

                dirty |= 256L;
            } else {

                dirty |= 8L;
                dirty |= 32L;

                periodPresentVISIBLEViewINVISIBLE = View.INVISIBLE;

                periodPresentVISIBLEViewINVISIBLE2 = View.VISIBLE;

                periodPresentAndroidColorWhitePeriodBorderAndroidColor363b5d = "#4D788E";

                dirty |= 128L;
            }
        }

        if ((dirty & 6) != 0) {

            TextViewBindingAdapter.setText(mHourView, eventFormattedStartTime);
        }
        if ((dirty & 5) != 0) {

            BindingAdapters.setTextColorHex(mHourView, periodPresentAndroidColorWhitePeriodBorderAndroidColor363b5d);
            topDivider.setVisibility(periodPresentVISIBLEViewINVISIBLE);
            bottomDivider.setVisibility(periodPresentVISIBLEViewINVISIBLE2);
        }
        if ((dirty & 4) != 0) {

            // Runs only on the full-rebind bit, so the font is set once after construction or
            // invalidateAll, not on every data change.
            FontUtils.setTextViewFontById(mHourView, R.font.open_sans_bold);
        }
    }

    private EventBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[4], (TextView) bindings[1]);

        this.mHourView.setTag(null);
        this.badgeContainer = (ForegroundLinearLayout) bindings[0];
        badgeContainer.setTag(null);
        this.topDivider = (View) bindings[2];
        topDivider.setTag(null);
        this.bottomDivider = (View) bindings[3];
        bottomDivider.setTag(null);
        setRootTag(root);
        // Schedules the first pass with the full-rebind bit so every view is filled with whatever
        // values are set by then.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }
}
