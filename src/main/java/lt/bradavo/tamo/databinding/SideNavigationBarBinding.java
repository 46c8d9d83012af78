package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Side navigation list in a frame (layout_side_navigation_bar). The frame is also read as
 * container by the binding itself.
 */
public abstract class SideNavigationBarBinding extends BaseContentBinding {

    // views
    public final FrameLayout container;
    public final RecyclerView recyclerView;

    /**
     * The same frame and list also go to BaseContentBinding. container and recyclerView are extra
     * names for those two views.
     */
    protected SideNavigationBarBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout rootLayout, RecyclerView recycler) {
        super(bindingComponent, root, localFieldCount, rootLayout, recycler);
        this.container = rootLayout;
        this.recyclerView = recycler;
    }
}
