/*
 * Abstract binding for a file list item that exposes the title text view and holds a click handler
 * for subclasses to bind. Both inflate overloads go through ViewDataBinding.inflateInternal with
 * R.layout.li_file_item and cast the result. The shorter overload passes the default component
 * from DataBindingUtil.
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

public abstract class FileItemBase extends ViewDataBinding {

    public final TextView titleView;

    /**
     * Set through setClickHandler. FileItemBinding2 reads it in executeBindings to attach a
     * listener to the item root.
     */
    protected View.OnClickListener clickHandler;

    protected FileItemBase(Object bindingComponent, View root, int localFieldCount
            , ImageView icon
            , TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = title;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public static FileItemBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FileItemBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FileItemBase) ViewDataBinding.inflateInternal(inflater, R.layout.li_file_item, root, attachToRoot, bindingComponent);
    }
}
