/*
 * Base binding holding the title, subtitle and detail text views of a date header row, with static
 * inflate helpers that build it from the li_base_date_header layout.
 */
package lt.bradavo.tamo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DateHeaderBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView detailView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView titleView;

    protected DateHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView detailView
        , android.widget.TextView subtitleView
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailView = detailView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    @NonNull
    public static DateHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the default component from DataBindingUtil, so callers never pass a
        // component themselves.
        return inflateWithComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DateHeaderBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout into parent, attaching it only when attachToParent
        // is true, and returns the binding created for that layout as this type.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, lt.bradavo.tamo.R.layout.li_base_date_header, parent, attachToParent, component);
    }

}
