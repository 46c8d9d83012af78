/*
 * Abstract binding holding the views of an empty-state screen as public final fields: an
 * EmptyState widget, a title text, a content LinearLayout and three text lines. The protected
 * constructor only stores what a concrete subclass maps from the layout. There are no variables
 * and no binding logic, so text and visibility are handled through these fields.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.utils.widgets.EmptyState;

public abstract class EmptyStateBinding extends ViewDataBinding {
    // views
    public final EmptyState state;
    public final TextView titleText;
    public final LinearLayout contentLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    protected EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EmptyState state
        , TextView titleText
        , LinearLayout contentLayout
        , TextView firstText
        , TextView secondText
        , TextView thirdText) {
            super(_bindingComponent, _root, _localFieldCount);
        this.state = state;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
