/*
 * Abstract binding for a content screen with header, from, to and type text views. It also holds a
 * ViewStubProxy for content inflated later and the binding of an included loading layout.
 * Subclasses pass the views positionally to the constructor.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class ContentBinding2 extends ViewDataBinding {

    // views
    public final ViewStubProxy contentContainer;
    public final LayoutLoadingBinding sectionInclude;
    public final TextView headerView;
    public final TextView fromView;
    public final TextView toView;
    public final TextView typeView;

    /**
     * Arguments are stored by position, not by name: the subtitle argument becomes fromView.
     */
    protected ContentBinding2(Object bindingComponent, View root, int localFieldCount, ViewStubProxy containerStub, LayoutLoadingBinding progressInclude, TextView header, TextView subtitle, TextView to, TextView type, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.contentContainer = containerStub;
        this.sectionInclude = progressInclude;
        this.headerView = header;
        this.fromView = subtitle;
        this.toView = to;
        this.typeView = type;
    }


}
