/*
 * Abstract binding for a filter group row that exposes its icon and title views as final public
 * fields. Both inflate methods inflate R.layout.li_filter_group via
 * ViewDataBinding.inflateInternal and cast the result, so that layout's binding must extend
 * FilterGroupBase. The shorter overload supplies the default binding component from
 * DataBindingUtil.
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

public abstract class FilterGroupBase extends ViewDataBinding {

    public final ImageView iconView;

    public final TextView titleView;

    protected FilterGroupBase(Object bindingComponent, View root, int localFieldCount
            , ImageView icon
            , TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = icon;
        this.titleView = title;
    }

    public static FilterGroupBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FilterGroupBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FilterGroupBase) ViewDataBinding.inflateInternal(inflater, R.layout.li_filter_group, root, attachToRoot, bindingComponent);
    }
}
