/*
 * Abstract binding holding the icon and label of a filter row; inflate creates the concrete
 * binding with the default binding component and attaches it to root only when attachToRoot is
 * true.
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
 * Checkable filter row. It inflates li_filter_item.
 */
public abstract class FilterItemBinding extends ViewDataBinding {

    // views
    public final ImageView icon;
    public final TextView label;

    /**
     * Stores the icon and label as passed; subclasses take them from their mapped slots.
     */
    protected FilterItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    public static FilterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.li_filter_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
