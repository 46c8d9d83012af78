/*
 * Abstract binding base for a page built around a RecyclerView. It stores that list together with
 * a LinearLayout container, a RelativeLayout, an icon and a title TextView. The constructor passes
 * the wrap, root and field count to ViewDataBinding first.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

public abstract class RecyclerPageBinding extends androidx.databinding.ViewDataBinding {
    // views
    public final android.widget.LinearLayout container;
    public final android.widget.RelativeLayout layout;
    public final android.widget.ImageView icon;
    public final androidx.recyclerview.widget.RecyclerView list;
    public final android.widget.TextView title;

    protected RecyclerPageBinding(Object _wrap, View _root, int _localFieldCount, android.widget.LinearLayout container, android.widget.RelativeLayout layout, android.widget.ImageView icon, androidx.recyclerview.widget.RecyclerView list, android.widget.TextView title) {
        super(_wrap, _root, _localFieldCount);
        this.container = container;
        this.layout = layout;
        this.icon = icon;
        this.list = list;
        this.title = title;
    }
}
