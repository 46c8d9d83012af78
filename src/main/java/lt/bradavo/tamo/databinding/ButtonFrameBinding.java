/*
 * Abstract binding base that stores a FrameLayout and a Button from a bound layout after passing
 * the wrap, root and local field count to ViewDataBinding.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

public abstract class ButtonFrameBinding extends androidx.databinding.ViewDataBinding {
    // views
    public final android.widget.FrameLayout frame;
    public final android.widget.Button button;

    protected ButtonFrameBinding(Object _wrap, View _root, int _localFieldCount, android.widget.FrameLayout frame, android.widget.Button button) {
        super(_wrap, _root, _localFieldCount);
        this.frame = frame;
        this.button = button;
    }
}
