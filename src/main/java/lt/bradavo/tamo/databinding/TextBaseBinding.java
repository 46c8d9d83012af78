/*
 * Base binding for layouts with one TextView label. The constructor stores the view the subclass
 * found and passes the rest to ViewDataBinding.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {

    public final TextView label;

    protected TextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label) {

        super(_bindingComponent, _root, _localFieldCount);

        this.label = label;
    }
}
