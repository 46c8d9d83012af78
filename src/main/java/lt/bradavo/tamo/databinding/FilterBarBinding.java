/*
 * Abstract binding that exposes the title, active-filters text and filter icon of the filter bar;
 * inflate builds the concrete binding with the default binding component.
 */
package lt.bradavo.tamo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;

/**
 * Filter bar: title, the active filters and the filter button. It inflates fragment_filter_bar.
 */
public abstract class FilterBarBinding extends ViewDataBinding {

    // views
    public final TextView activeFilters;
    public final ImageView filterIcon;
    public final TextView title;

    /**
     * Views are stored as given; a subclass picks each one from its mapped slots.
     */
    protected FilterBarBinding(Object bindingComponent, View root, int localFieldCount, TextView activeFilters, ImageView filterIcon, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.activeFilters = activeFilters;
        this.filterIcon = filterIcon;
        this.title = title;
    }

    public static FilterBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent, so no custom component is used for this layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_filter_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
