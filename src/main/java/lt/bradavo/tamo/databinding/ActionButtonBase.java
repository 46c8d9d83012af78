/*
 * Abstract binding that holds one MaterialButton taken from its layout, handed in by a subclass
 * constructor and kept as a final public field.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonBase extends ViewDataBinding {

    public final MaterialButton actionButton;

    protected ActionButtonBase(Object bindingComponent, View root, int localFieldCount
            , MaterialButton actionButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
    }

}
