/*
 * Abstract binding holding the recycler view and apply button of the filter list; inflate creates
 * the concrete binding with the default binding component.
 */
package lt.bradavo.tamo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lt.bradavo.tamo.R;

/**
 * Filter list with an apply button. It inflates fragment_filter.
 */
public abstract class FilterListBinding extends ViewDataBinding {

    // views
    public final RecyclerView recyclerView;
    public final Button applyButton;

    protected FilterListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, Button applyButton) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.applyButton = applyButton;
    }

    public static FilterListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters, and the caller must
        // add the returned root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_filter, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
