package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base for bindings of a layout with a frame and a message action button; the constructor takes
 * both views but keeps only the button, as fab.
 */
public abstract class BaseFabBinding extends ViewDataBinding {
    public final FloatingActionButton fab;

    protected BaseFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout masterLayout, FloatingActionButton messageFab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = messageFab;
    }
}
