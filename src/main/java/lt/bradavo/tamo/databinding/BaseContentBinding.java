/*
 * Abstract data-binding base that keeps the layout's FrameLayout in a public field; subclasses
 * pass the root, observed-field count and mapped views to its protected constructor.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseContentBinding extends ViewDataBinding {

    public final FrameLayout rootLayout;

    protected BaseContentBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout rootLayout, RecyclerView recycler) {

        super(bindingComponent, root, localFieldCount);

        this.rootLayout = rootLayout;
    }

}
