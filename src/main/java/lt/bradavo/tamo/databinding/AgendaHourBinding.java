/*
 * Abstract data-binding base for the agenda hour row layout li_agenda_details_hour. It exposes the
 * row's root LinearLayout and hour TextView, and it holds an Event and a selection flag for
 * subclasses to bind. Instances come from the static inflate methods, which hand inflation and the
 * choice of concrete subclass to ViewDataBinding.inflateInternal.
 */
package lt.bradavo.tamo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.models.data.Event;

public abstract class AgendaHourBinding extends ViewDataBinding {

    /**
     * Bound event, set and read by concrete subclasses.
     */
    protected Event mEvent;

    protected Boolean mIsSelected;

    // views
    public final LinearLayout mRootView;
    public final TextView mHourView;

    protected AgendaHourBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, TextView timePlanned) {
        super(bindingComponent, root, localFieldCount);
        this.mRootView = rootLayout;
        this.mHourView = timePlanned;
    }

    /**
     * Uses the default binding component; attachToRoot behaves as in LayoutInflater.
     */
    public static AgendaHourBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Variant taking an explicit binding component, passed through to inflateInternal.
     */
    @Deprecated
    public static AgendaHourBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<AgendaHourBinding>inflateInternal(inflater, R.layout.li_agenda_details_hour, root, attachToRoot, component);
    }


}
