/*
 * Abstract binding holding a RatingView and its label TextView, both stored from the constructor
 * for subclasses and callers.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.utils.widgets.ratings.RatingView;

public abstract class RatingBinding extends ViewDataBinding {

    // views
    public final RatingView ratingView;
    public final TextView labelView;

    protected RatingBinding(Object bindingComponent, View root, int localFieldCount, RatingView ratingView, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.ratingView = ratingView;
        this.labelView = label;
    }


}
