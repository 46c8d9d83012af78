/*
 * Declares the binding for a diary screen built from included layouts. It exposes four included
 * bindings as public fields so callers can reach their views: two label headers, an image header
 * and a loading layout. The container, scroll, empty-state and refresh views are passed to the
 * constructor alongside them, and DiaryFragmentBindingImpl supplies every argument from its mapped
 * view array.
 */
package lt.bradavo.tamo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lt.bradavo.tamo.utils.widgets.EmptyState;
import lt.bradavo.tamo.utils.widgets.ForegroundLinearLayout;
import lt.bradavo.tamo.utils.widgets.ObservableScrollView;

public abstract class DiaryFragmentBinding extends ViewDataBinding {
  public final FrameLabelBinding assessmentHeader;

  public final LayoutLoadingBinding errorLayoutBinding;

  public final DiaryImageHeaderBinding periodDateHeader;

  public final FrameLabelBinding ratingHeader;

  protected DiaryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ForegroundLinearLayout assessmentContainer, FrameLabelBinding assessmentHeader,
      View assessmentHeaderContainer, LinearLayout container, EmptyState empty,
      LayoutLoadingBinding errorLayoutBinding, ForegroundLinearLayout periodContainer,
      DiaryImageHeaderBinding periodDateHeader, View periodHeaderContainer,
      ForegroundLinearLayout ratingContainer, FrameLabelBinding ratingHeader,
      View ratingHeaderContainer, ObservableScrollView scroller,
      SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assessmentHeader = assessmentHeader;
    this.errorLayoutBinding = errorLayoutBinding;
    this.periodDateHeader = periodDateHeader;
    this.ratingHeader = ratingHeader;
  }
}
