/*
 * Fills an agenda card from an Event: start and end times, left and right icon rows, a highlight
 * style and a card stroke whose color and width depend on whether the event is active. setEvent
 * stores the event, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings snapshots and clears the bits under the lock, reads each Event value once and
 * pushes the values through BindingAdapters and TextViewBindingAdapter. Fonts are applied only
 * when bit 0x2 is set, and the views are located once in the constructor through mapBindings.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.helpers.BindingAdapters;
import lt.bradavo.tamo.helpers.FontUtils;

public class AgendaItemBindingImpl extends AgendaItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Ids take slots 7 to 19, after the root at 0 and the tagged views at 1 to 6 that receive
    // bound values.
    sViewsWithIds.put(R.id.number, 7);
    sViewsWithIds.put(R.id.time_divider, 8);
    sViewsWithIds.put(R.id.header, 9);
    sViewsWithIds.put(R.id.card_title, 10);
    sViewsWithIds.put(R.id.description, 11);
    sViewsWithIds.put(R.id.indicator_guide, 12);
    sViewsWithIds.put(R.id.bottom_guide, 13);
    sViewsWithIds.put(R.id.extra_space, 14);
    sViewsWithIds.put(R.id.extra_divider, 15);
    sViewsWithIds.put(R.id.extra_barrier, 16);
    sViewsWithIds.put(R.id.right_top_icon_container, 17);
    sViewsWithIds.put(R.id.right_middle_icon_container, 18);
    sViewsWithIds.put(R.id.right_bottom_icon_container, 19);
  }

  private final com.google.android.material.card.MaterialCardView cardView;

  private final android.view.View highlightView;

  /**
   * Bit 0x1 means the event changed and 0x2 means a full rebind. The initial -1 is replaced by
   * invalidateAll in the constructor.
   */
  private long dirtyFlags = -1;

  public AgendaItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 20 slots, one for each index read in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private AgendaItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order decides which view each base field receives. For example, slot 1 becomes
    // startTime, slot 2 endTime, 3 and 4 the icon rows and 5 the right icon group.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Barrier) bindings[13]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (lt.bradavo.tamo.utils.widgets.styleable.StyleableContentView) bindings[10]
        , (lt.bradavo.tamo.utils.widgets.styleable.StyleableContentView) bindings[11]
        , (androidx.constraintlayout.widget.Barrier) bindings[16]
        , (android.view.View) bindings[15]
        , (android.widget.Space) bindings[14]
        , (lt.bradavo.tamo.utils.widgets.styleable.StyleableContentView) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[12]
        , (lt.bradavo.tamo.utils.widgets.styleable.StyleableContentView) bindings[7]
        , (lt.bradavo.tamo.utils.widgets.styleable.StyleableContentView) bindings[19]
        , (androidx.constraintlayout.widget.Group) bindings[5]
        , (lt.bradavo.tamo.utils.widgets.styleable.StyleableContentView) bindings[18]
        , (lt.bradavo.tamo.utils.widgets.styleable.StyleableContentView) bindings[17]
        , (android.view.View) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the binding tags left from mapping, and the same is done below for every view that
    // takes bound values.
    this.leftIcons.setTag(null);
    this.rightIcons.setTag(null);
    this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.cardView.setTag(null);
    this.highlightView = (android.view.View) bindings[6];
    this.highlightView.setTag(null);
    this.rightIconsGroup.setTag(null);
    this.endTime.setTag(null);
    this.startTime.setTag(null);
    setRootTag(root);
    // Triggers the first bind, which also sets the fonts.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x2 is set, yet the first pass still runs the event block because it tests the mask
        // 0x3.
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
    // 7 is the event's variable id, and any other id makes this return false.
    if (7 == variableId) {
      setEvent((lt.bradavo.tamo.models.data.Event) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setEvent(lt.bradavo.tamo.models.data.Event Event) {
    this.mEvent = Event;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Observers of property 7 on this binding are told of the change before the rebind is queued.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and then clearing under the lock means a setEvent that arrives during binding sets a
    // fresh bit and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    lt.bradavo.tamo.models.data.Event event = mEvent;
    java.lang.String eventIsActiveEventCardColor = null;
    boolean eventShouldShowRightIcons = false;
    int eventIsActiveCardElevation = 0;
    java.util.List<lt.bradavo.tamo.models.data.Content> eventBottomLeftIcons = null;
    int rightIconsGroupVisibility = 0;
    boolean eventIsActive = false;
    lt.bradavo.tamo.models.data.Content eventEventHighlight = null;
    java.util.List<lt.bradavo.tamo.models.data.Content> eventBottomRightIcons = null;
    java.lang.String eventFormattedEndTime = null;
    java.lang.String eventFormattedStartTime = null;

    // Entered after setEvent (0x1) or invalidateAll (0x2). With a null event the locals keep their
    // defaults: the right icons are GONE, the stroke is "#FFFFFF" with width 0, and null lists and
    // texts are passed on.
    if ((dirtyFlags & 0x3L) != 0) {



                if (event != null) {
                    // read event.shouldShowRightIcons
                    eventShouldShowRightIcons = event.shouldShowRightIcons();
                    // read event.eventHighlight
                    eventEventHighlight = event.getEventHighlight();
                    // read event.bottomRightIcons
                    eventBottomRightIcons = event.getBottomRightIcons();
                    // read event.formattedEndTime
                    eventFormattedEndTime = event.formattedEndTime();
                    // read event.bottomLeftIcons
                    eventBottomLeftIcons = event.getBottomLeftIcons();
                    // read event.formattedStartTime
                    eventFormattedStartTime = event.formattedStartTime();
                    // read event.isActive
                    eventIsActive = event.isActive();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(eventShouldShowRightIcons) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(eventIsActive) {
                        dirtyFlags |= 0x8L;
                                dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                                dirtyFlags |= 0x10L;
                }
            }


                // read eventShouldShowRightIcons ? View.VISIBLE : View.GONE
                rightIconsGroupVisibility = eventShouldShowRightIcons ? android.view.View.VISIBLE : android.view.View.GONE;
                // read eventIsActive ? "#88B2CC" : "#FFFFFF"
                eventIsActiveEventCardColor = eventIsActive ? "#88B2CC" : "#FFFFFF";
                // read eventIsActive ? 1 : 0
                eventIsActiveCardElevation = eventIsActive ? 1 : 0;
    }
    // Each adapter receives a value even when the event is null, so a reused binding does not keep
    // the previous event's icons, times or stroke.
    if ((dirtyFlags & 0x3L) != 0) {

        // The left icons are separated by the divider drawable, while the right row passes 0 and
        // so gets no divider resource.
        BindingAdapters.addContentViews(this.leftIcons, eventBottomLeftIcons, lt.bradavo.tamo.R.drawable.icon_divider);
        BindingAdapters.addContentViews(this.rightIcons, eventBottomRightIcons, 0);
        BindingAdapters.setStrokeColorHex(this.cardView, eventIsActiveEventCardColor);
        // The width is 1 for an active event and 0 otherwise, taken from the int chosen above.
        BindingAdapters.setStrokeWidthDp(this.cardView, eventIsActiveCardElevation);
        BindingAdapters.applyStyle(this.highlightView, eventEventHighlight);
        this.rightIconsGroup.setVisibility(rightIconsGroupVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTime, eventFormattedEndTime);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, eventFormattedStartTime);
    }
    // Fonts depend on no variable, so they are set only on a full invalidate. For example,
    // construction sets 0x2 and the fonts are applied, but a later setEvent sets only 0x1 and this
    // block is skipped.
    if ((dirtyFlags & 0x2L) != 0) {

        FontUtils.setTextViewFontById(this.endTime, lt.bradavo.tamo.R.font.open_sans);
        FontUtils.setTextViewFontById(this.startTime, lt.bradavo.tamo.R.font.open_sans);
    }
  }
}
