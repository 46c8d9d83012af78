package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_detail: the slot map of EmptyStateBinding2 (eight slots, ids only) under
 * the name the mapper uses.
 */
public class DetailFragmentBinding extends EmptyStateBinding2 {

    /**
     * Everything is inherited; this constructor only forwards both arguments.
     */
    public DetailFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
