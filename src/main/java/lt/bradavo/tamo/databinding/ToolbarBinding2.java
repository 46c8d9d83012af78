/*
 * Abstract binding exposing only the Toolbar of a layout that wraps it in a FrameLayout; the
 * toolbar is stored from the constructor.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding2 extends ViewDataBinding {

    // views
    public final Toolbar toolbar;

    protected ToolbarBinding2(Object bindingComponent, View root, int localFieldCount, FrameLayout parent, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }


}
