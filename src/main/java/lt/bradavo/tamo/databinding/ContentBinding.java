/*
 * Abstract binding base that stores an included ToolbarBinding as content. The FrameLayout
 * argument of its constructor is accepted but not stored.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

public abstract class ContentBinding extends androidx.databinding.ViewDataBinding {
    // views
    public final ToolbarBinding content;

    protected ContentBinding(Object _wrap, View _root, int _localFieldCount, android.widget.FrameLayout frame, ToolbarBinding content) {
        super(_wrap, _root, _localFieldCount);
        this.content = content;
    }
}
