/*
 * Base binding that holds the action button and the message text view of a layout; subclasses map
 * those views and pass them in with the root and the observed-field count.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ButtonTextBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.TextView messageView;

    protected ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
        , android.widget.TextView messageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.messageView = messageView;
    }

}
