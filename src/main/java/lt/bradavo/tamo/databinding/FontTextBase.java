/*
 * Abstract binding that holds a regular and a medium text view. A subclass such as
 * PriceFontBinding assigns their fonts during its bindings pass.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FontTextBase extends ViewDataBinding {

    public final TextView regularText;

    public final TextView mediumText;

    protected FontTextBase(Object bindingComponent, View root, int localFieldCount
            , TextView regularText
            , TextView mediumText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.regularText = regularText;
        this.mediumText = mediumText;
    }

}
