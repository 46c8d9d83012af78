/*
 * Base binding that keeps one public final TextView, set once from the view a subclass passes in.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding2 extends ViewDataBinding {
    public final TextView text;
    
    protected TextBaseBinding2(Object bindingComponent, View root, int localFieldCount
        , TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }
}
