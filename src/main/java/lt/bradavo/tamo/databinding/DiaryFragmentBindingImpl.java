/*
 * Wires a diary screen out of four included layouts and keeps them in step with this parent,
 * binding no data of its own. The constructor maps 16 slots, registers each include with
 * setContainedBinding and starts a full rebind. invalidateAll and hasPendingBindings fan out to
 * the four includes. executeBindings clears the local bits and runs each include's pending
 * bindings in a fixed order. onFieldChange turns a change reported by one of four observed
 * children into its own dirty bit.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.utils.widgets.EmptyState;
import lt.bradavo.tamo.utils.widgets.ForegroundLinearLayout;
import lt.bradavo.tamo.utils.widgets.ObservableScrollView;

public class DiaryFragmentBindingImpl extends DiaryFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The view in slot 0 holds the layout_loading include at slot 2. The view in slot 1 holds the
    // two li_diary_header includes at 3 and 4 and li_diary_image_header at 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0, new String[] {"layout_loading"}, new int[] {2}, new int[] {R.layout.layout_loading});
    sIncludes.setIncludes(1, new String[] {"li_diary_header", "li_diary_header", "li_diary_image_header"}, new int[] {3, 4, 5}, new int[] {R.layout.li_diary_header, R.layout.li_diary_header, R.layout.li_diary_image_header});
    sViewsWithIds = new SparseIntArray();
    // Ids take slots 6 to 15, after the root-level frames and the include slots.
    sViewsWithIds.put(R.id.swipe_container, 6);
    sViewsWithIds.put(R.id.scroller, 7);
    sViewsWithIds.put(R.id.container, 8);
    sViewsWithIds.put(R.id.assessment_header_container, 9);
    sViewsWithIds.put(R.id.assessment_container, 10);
    sViewsWithIds.put(R.id.rating_header_container, 11);
    sViewsWithIds.put(R.id.rating_container, 12);
    sViewsWithIds.put(R.id.period_header_container, 13);
    sViewsWithIds.put(R.id.period_container, 14);
    sViewsWithIds.put(R.id.empty, 15);
  }

  private final FrameLayout footerFrame;

  private final FrameLayout headerFrame;

  private long dirtyFlags = -1;

  public DiaryFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private DiaryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local fields match the four cases in onFieldChange. Slots 3 and 4 become
    // assessmentHeader and ratingHeader, 5 the image header and 2 the loading layout.
    super(bindingComponent, root, 4, (ForegroundLinearLayout) bindings[10]
        , (FrameLabelBinding) bindings[3]
        , (android.view.View) bindings[9]
        , (android.widget.LinearLayout) bindings[8]
        , (EmptyState) bindings[15]
        , (LayoutLoadingBinding) bindings[2]
        , (ForegroundLinearLayout) bindings[14]
        , (DiaryImageHeaderBinding) bindings[5]
        , (android.view.View) bindings[13]
        , (ForegroundLinearLayout) bindings[12]
        , (FrameLabelBinding) bindings[4]
        , (android.view.View) bindings[11]
        , (ObservableScrollView) bindings[7]
        , (SwipeRefreshLayout) bindings[6]
        );
    // Linking each include to this parent routes its rebind requests through the parent, so the
    // child's work runs inside the parent's pass.
    setContainedBinding(this.assessmentHeader);
    setContainedBinding(this.errorLayoutBinding);
    this.headerFrame = (android.widget.FrameLayout) bindings[0];
    this.headerFrame.setTag(null);
    this.footerFrame = (android.widget.FrameLayout) bindings[1];
    this.footerFrame.setTag(null);
    setContainedBinding(this.periodDateHeader);
    setContainedBinding(this.ratingHeader);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 lies above the four per-child bits, so it marks a full rebind without claiming that
        // any child changed.
        dirtyFlags = 0x10L;
    }
    // Each include keeps its own dirty state, so it must be invalidated too, or it would not
    // redraw on a full invalidate.
    errorLayoutBinding.invalidateAll();
    assessmentHeader.invalidateAll();
    ratingHeader.invalidateAll();
    periodDateHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Checked after the local bits, so this returns true if any include still has work even when
    // this binding has none.
    if (errorLayoutBinding.hasPendingBindings()) {
        return true;
    }
    if (assessmentHeader.hasPendingBindings()) {
        return true;
    }
    if (ratingHeader.hasPendingBindings()) {
        return true;
    }
    if (periodDateHeader.hasPendingBindings()) {
        return true;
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
    // Each id from 0 to 3 is cast to one child type, and any other id returns false and requests
    // no rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeLoadingBinding((LayoutLoadingBinding) object, fieldId);
        case 1 :
            return onChangeImageHeaderBinding((DiaryImageHeaderBinding) object, fieldId);
        case 2 :
            return onChangeFirstHeaderBinding((FrameLabelBinding) object, fieldId);
        case 3 :
            return onChangeSecondHeaderBinding((FrameLabelBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFirstHeaderBinding(FrameLabelBinding ViewDataBinding, int fieldId) {
    // Only fieldId 0 from the child marks this binding dirty. Any other field id returns false,
    // and the same rule holds in the three handlers below.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoadingBinding(LayoutLoadingBinding ViewDataBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeImageHeaderBinding(DiaryImageHeaderBinding ViewDataBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSecondHeaderBinding(FrameLabelBinding ViewDataBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Own bits are cleared first. The includes then bind in the order loading, assessment, rating,
    // period.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    executeBindingsOn(errorLayoutBinding);
    executeBindingsOn(assessmentHeader);
    executeBindingsOn(ratingHeader);
    executeBindingsOn(periodDateHeader);
  }
}
