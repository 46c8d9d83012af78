/*
 * Base binding type for a layout with a floating action button and a ViewPager. It keeps no view
 * fields and forwards only the component, root and local field count to ViewDataBinding.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabPagerBinding extends ViewDataBinding {
  protected FabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
