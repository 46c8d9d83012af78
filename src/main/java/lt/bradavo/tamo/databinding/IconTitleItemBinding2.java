/*
 * Base binding type that exposes an icon ImageView and subtitle and title TextViews as final
 * fields. They are set once in the constructor from the views the subclass passes, and no bound
 * variables are held.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTitleItemBinding2 extends ViewDataBinding {
  public final ImageView icon;

  public final TextView subtitle;

  public final TextView title;

  protected IconTitleItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }
}
