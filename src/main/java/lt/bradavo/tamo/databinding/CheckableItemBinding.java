/*
 * Abstract binding base holding the check box, chevron image and label of a checkable layout,
 * stored by its constructor after the wrap, root and field count go to ViewDataBinding.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

public abstract class CheckableItemBinding extends androidx.databinding.ViewDataBinding {
    // views
    public final android.widget.CheckBox check;
    public final android.widget.ImageView chevron;
    public final android.widget.TextView label;

    protected CheckableItemBinding(Object _wrap, View _root, int _localFieldCount, android.widget.CheckBox check, android.widget.ImageView chevron, android.widget.TextView label) {
        super(_wrap, _root, _localFieldCount);
        this.check = check;
        this.chevron = chevron;
        this.label = label;
    }
}
