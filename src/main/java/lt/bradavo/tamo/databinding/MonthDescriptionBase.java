/*
 * Abstract binding that holds the month description text and the subscription description text. A
 * subclass constructor takes both from the mapped layout and keeps them as final public fields.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MonthDescriptionBase extends ViewDataBinding {

    public final TextView monthDescription;

    public final TextView subscriptionDescription;

    protected MonthDescriptionBase(Object bindingComponent, View root, int localFieldCount
            , TextView monthDescription
            , TextView subscriptionDescription
    ) {
        super(bindingComponent, root, localFieldCount);
        this.monthDescription = monthDescription;
        this.subscriptionDescription = subscriptionDescription;
    }

}
