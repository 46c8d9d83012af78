package lt.bradavo.tamo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.models.data.Event;

/**
 * All-day event card of the monthly agenda, bound from one Event (variable 7). The adapter fills
 * the views itself by id. It inflates li_agenda_all_day_monthly.
 */
public abstract class MonthlyEventBinding extends ViewDataBinding {

    // variables
    protected Event event;

    /**
     * localFieldCount is the number of observed fields. The subclass passes it.
     */
    protected MonthlyEventBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setEvent(Event event);

    /**
     * Inflates with the default binding component. With attachToRoot false, root only supplies
     * layout params, and the caller adds the returned root view.
     */
    public static MonthlyEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.li_agenda_all_day_monthly, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
