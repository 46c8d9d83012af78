/*
 * Binds a layout whose root is a FrameLayout holding one inner view found by id, and it has no
 * variables or observed fields, so binding only clears its dirty state. The constructor maps the
 * views, hands the inner frame to FrameContentBinding, tags the root and calls invalidateAll,
 * which schedules one executeBindings pass that resets dirtyFlags to zero.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;

public class AgendaContentBindingImpl extends FrameContentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 1 of the bindings array is taken by the view with this id, and slot 0 is the root.
    sViewsWithIds.put(R.id.agenda_content, 1);
  }

  private final FrameLayout rootLayout;

  private long dirtyFlags = -1;

  public AgendaContentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots are mapped, the root at 0 and the id-mapped frame at 1, with no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private AgendaContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[1]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this binding uses, and any nonzero value makes hasPendingBindings
        // report true until executeBindings runs.
        dirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
