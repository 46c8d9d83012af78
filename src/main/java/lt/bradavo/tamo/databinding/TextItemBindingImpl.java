package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of li_messages_header: like li_student_header, a single TextView root, so it reuses
 * the slot map of TextItemBinding.
 */
public class TextItemBindingImpl extends TextItemBinding {

    /**
     * Adds nothing of its own. All slot mapping and state come from TextItemBinding.
     */
    public TextItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
