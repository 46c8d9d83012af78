/*
 * Abstract binding that exposes a header view and four text views from a layout. The constructor
 * receives the header as layoutList and the text views in first, fourth, second, third order. A
 * subclass must pass its mapped views in that argument order.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class QuadTextBase extends ViewDataBinding {

    public final View headerView;

    public final TextView firstText;

    public final TextView fourthText;

    public final TextView secondText;

    public final TextView thirdText;

    protected QuadTextBase(Object bindingComponent, View root, int localFieldCount
            , View layoutList
            , TextView firstText
            , TextView fourthText
            , TextView secondText
            , TextView thirdText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = layoutList;
        this.firstText = firstText;
        this.fourthText = fourthText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

}
