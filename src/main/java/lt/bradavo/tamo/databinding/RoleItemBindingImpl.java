/*
 * Shows a Role as a list row: initials in a colored badge, plus a title and a subtitle. setRole
 * stores the role, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under the lock and reads the role once. It then picks
 * the text color and background drawable from isActive and writes all five values through
 * BindingAdapters and TextViewBindingAdapter.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.models.data.Role;

public class RoleItemBindingImpl extends RoleItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no id map, all four slots are filled from the views' binding tags.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private final lt.bradavo.tamo.utils.widgets.ForegroundLinearLayout root;

  private final android.widget.TextView initialsView;

  private final android.widget.TextView subtitleView;

  private final android.widget.TextView titleView;

  private long dirtyFlags = -1;

  public RoleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: root 0, initials 1, title 2, subtitle 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private RoleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.root = (lt.bradavo.tamo.utils.widgets.ForegroundLinearLayout) bindings[0];
    this.root.setTag(null);
    this.initialsView = (android.widget.TextView) bindings[1];
    this.initialsView.setTag(null);
    this.subtitleView = (android.widget.TextView) bindings[3];
    this.subtitleView.setTag(null);
    this.titleView = (android.widget.TextView) bindings[2];
    this.titleView.setTag(null);
    // Here root is the constructor parameter, which shadows the field assigned above.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
    // 24 is this binding's only variable id, and other ids return false.
    if (24 == variableId) {
      setRole((lt.bradavo.tamo.models.data.Role) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * The role is stored before the bit is set, so the queued pass reads the new value.
   */
  @Override
  public void setRole(Role Role) {
    this.mRole = Role;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing under the lock means a setRole that arrives during binding leaves its
    // bit set for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    lt.bradavo.tamo.models.data.Role role = mRole;
    int roleBackground = 0;
    java.lang.String roleSubtitle = null;
    boolean roleIsActive = false;
    java.lang.String roleInitials = null;
    java.lang.String roleIsActiveTextColor = null;
    java.lang.String roleTitle = null;

    // Runs after setRole or invalidateAll. A null role gives null texts and the inactive look,
    // because isActive stays false and so "#4D788E" and role_inactive_background are used.
    if ((dirtyFlags & 0x3L) != 0) {



                if (role != null) {
                    // read role.subtitle
                    roleSubtitle = role.getSubtitle();
                    // read role.isActive
                    roleIsActive = role.isActive();
                    // read role.initials
                    roleInitials = role.getInitials();
                    // read role.title
                    roleTitle = role.getTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(roleIsActive) {
                        dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                                dirtyFlags |= 0x10L;
                }
            }


                // read roleIsActive ? "#FFFFFF" : "#4D788E"
                roleIsActiveTextColor = roleIsActive ? "#FFFFFF" : "#4D788E";
                // read roleIsActive ? @drawable/role_active_background : @drawable/role_inactive_background
                roleBackground = roleIsActive ? lt.bradavo.tamo.R.drawable.role_active_background : lt.bradavo.tamo.R.drawable.role_inactive_background;
    }
    // The badge style and all three texts are written on every pass, so a reused row does not keep
    // the previous role's values.
    if ((dirtyFlags & 0x3L) != 0) {

        lt.bradavo.tamo.helpers.BindingAdapters.setTextColorHex(this.initialsView, roleIsActiveTextColor);
        lt.bradavo.tamo.helpers.BindingAdapters.setBackgroundRes(this.initialsView, roleBackground);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.initialsView, roleInitials);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, roleSubtitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, roleTitle);
    }
  }
}
