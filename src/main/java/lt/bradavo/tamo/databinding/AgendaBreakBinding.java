/*
 * Abstract data-binding base for the agenda break row layout, R.layout.li_agenda_break, holding an
 * Event variable for subclasses to render. Both static inflate methods reach
 * ViewDataBinding.inflateInternal with that layout id and cast the result. A binding object of
 * another type for this layout would therefore fail the cast with a ClassCastException.
 */
package lt.bradavo.tamo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.models.data.Event;

public abstract class AgendaBreakBinding extends ViewDataBinding {
    protected Event event;

    protected AgendaBreakBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dashDivider) {
            super(_bindingComponent, _root, _localFieldCount);
    }
    public static AgendaBreakBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The three-argument form uses the default DataBindingComponent from DataBindingUtil, so
        // callers avoid the deprecated overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AgendaBreakBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (AgendaBreakBinding)ViewDataBinding.inflateInternal(inflater, R.layout.li_agenda_break, root, attachToRoot, bindingComponent);
    }
}
