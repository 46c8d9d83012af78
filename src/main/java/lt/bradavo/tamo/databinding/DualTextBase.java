/*
 * Abstract binding that exposes two text views, first and second, handed in by a subclass
 * constructor and kept as final public fields.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DualTextBase extends ViewDataBinding {

    public final TextView firstText;

    public final TextView secondText;

    protected DualTextBase(Object bindingComponent, View root, int localFieldCount
            , TextView firstText
            , TextView secondText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
