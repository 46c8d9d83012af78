/*
 * Declares the binding for the li_role layout around a Role. Subclasses implement setRole and read
 * mRole while binding. Callers obtain an instance through inflate, which uses the default
 * component unless one is given.
 */
package lt.bradavo.tamo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.models.data.Role;

public abstract class RoleItemBinding extends ViewDataBinding {
  /**
   * Holds the last role passed to setRole and stays null until then.
   */
  protected Role mRole;

  protected RoleItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRole(Role role);

  public static RoleItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoleItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.li_role, root, attachToRoot, component);
  }
}
