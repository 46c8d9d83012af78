/*
 * Abstract binding that exposes one ViewPager2 from its layout as a final public field, set by
 * subclasses such as DayPagerBinding2.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBase extends ViewDataBinding {

    public final ViewPager2 pager;

    protected PagerBase(Object bindingComponent, View root, int localFieldCount
            , ViewPager2 pager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.pager = pager;
    }

}
