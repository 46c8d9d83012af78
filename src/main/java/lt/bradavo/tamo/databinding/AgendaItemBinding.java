/*
 * Declares the binding type for the li_agenda_item layout. It holds the bound Event and exposes
 * five of the layout's views to callers as final fields. Callers get an instance through inflate,
 * which routes to ViewDataBinding.inflateInternal, and AgendaItemBindingImpl fills the views from
 * mEvent when it binds.
 */
package lt.bradavo.tamo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.models.data.Event;
import lt.bradavo.tamo.utils.widgets.styleable.StyleableContentView;

public abstract class AgendaItemBinding extends ViewDataBinding {
  /**
   * Set by the subclass's setEvent and read on each executeBindings pass. It may be null, in which
   * case the views receive default values.
   */
  protected Event mEvent;

  public final LinearLayout leftIcons;

  public final LinearLayout rightIcons;

  public final Group rightIconsGroup;

  public final TextView endTime;

  public final TextView startTime;

  protected AgendaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier bottomBarrier, LinearLayout leftIcons, LinearLayout rightIcons,
      StyleableContentView cardTitle, StyleableContentView description, Barrier extraBarrier,
      View extraDivider, Space extraSpace, StyleableContentView header, Guideline indicatorGuide,
      StyleableContentView number, StyleableContentView rightBottomIconContainer,
      Group rightIconsGroup, StyleableContentView rightMiddleIconContainer,
      StyleableContentView rightTopIconContainer, View timeDivider, TextView endTime,
      TextView startTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcons = leftIcons;
    this.rightIcons = rightIcons;
    this.rightIconsGroup = rightIconsGroup;
    this.endTime = endTime;
    this.startTime = startTime;
  }

  public static AgendaItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which stays null unless the app sets one
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AgendaItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type, and
    // attachToRoot keeps its LayoutInflater meaning.
    return ViewDataBinding.inflateInternal(inflater, R.layout.li_agenda_item, root, attachToRoot, component);
  }
}
