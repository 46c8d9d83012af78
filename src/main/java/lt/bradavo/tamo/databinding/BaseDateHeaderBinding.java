package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of li_base_date_header: the slot map of DayItemBinding (day, title, day_tag) under the
 * name the mapper uses.
 */
public class BaseDateHeaderBinding extends DayItemBinding {

    /**
     * Same views and slots as DayItemBinding; only the type name differs.
     */
    public BaseDateHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
