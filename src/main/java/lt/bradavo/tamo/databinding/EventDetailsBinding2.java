/*
 * Abstract binding for an event details card with one EventDetails variable, which subclasses set
 * through setEventDetails.
 */
package lt.bradavo.tamo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.models.data.EventDetails;

/**
 * Event details card bound from one EventDetails variable. It inflates layout_event_details.
 */
public abstract class EventDetailsBinding2 extends ViewDataBinding {

    protected EventDetails eventDetails;

    protected EventDetailsBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setEventDetails(EventDetails eventDetails);

    public static EventDetailsBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout under root, attaching only when attachToRoot is
        // true, and returns the binding created for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_event_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
