/*
 * Fills an event details screen from two variables, an Event and a PeriodSummaryResponse. Each
 * setter stores its value, sets its own dirty bit and requests a rebind. executeBindings takes and
 * clears the bits under the lock, reads the getters the bits call for, and pushes the values into
 * the views through BindingAdapters, FontUtils and TextViewBindingAdapter. Bit 0x1 stands for the
 * summary, 0x2 for the event and 0x4 for a full invalidation, so mask 0x5 picks the summary-driven
 * views, 0x6 the event-driven ones and 0x7 the period row, which needs both.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import java.util.List;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.helpers.BindingAdapters;
import lt.bradavo.tamo.helpers.FontUtils;
import lt.bradavo.tamo.models.data.Content;
import lt.bradavo.tamo.models.data.Event;
import lt.bradavo.tamo.models.data.EventDetails;
import lt.bradavo.tamo.models.data.PeriodSummary;
import lt.bradavo.tamo.models.response.PeriodSummaryResponse;
import lt.bradavo.tamo.ui.pages.agenda.fragments.AgendaDetailsContentFragment;
import lt.bradavo.tamo.utils.widgets.styleable.StyleableContentView;

public class EventDetailsBinding extends EventDetailsBaseBinding  {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the divider is found by id rather than by tag; it lands at index 15 of the binding
        // array.
        sViewsWithIds.put(R.id.dash_divider, 15);
    }

    private final ScrollView scrollView;

    private final MaterialCardView periodCard;

    private final View highlightView;

    private final MaterialCardView titleCard;

    private final TextView titleText;

    private long mDirtyFlags = -1L;

    public EventDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen views are collected, indices 0 to 15, matching the highest index the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 7 and 25 are the ones setEvent and setSummary report through notifyPropertyChanged;
        // any other id returns false.
        if (7 == variableId) {
            setEvent((Event) variable);
        }
        else if (25 == variableId) {
            setSummary((PeriodSummaryResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(Event Event) {
        this.event = Event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setSummary(PeriodSummaryResponse Summary) {
        this.summary = Summary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing before binding means a setter that runs during this pass sets a fresh bit
            // and causes another pass instead of being lost.
            mDirtyFlags = 0x0L;
        }
        // Each field is read once into a local, so all views in this pass use the same pair of
        // values.
        PeriodSummaryResponse Summary = this.summary;
        Event Event = this.event;

        List<PeriodSummary> summaryPeriods = null;
        Content eventTitleContent = null;
        Content eventSubtitleContent = null;
        // These defaults are what the views receive when the matching variable is null: empty
        // content, no times, active 0 and not-passed false.
        int summaryRenderVisibility = 0;
        String eventActiveBackground = null;
        boolean eventNotPassed = false;
        String eventFormattedStartTime = null;
        List<EventDetails> eventEventDetails = null;
        Content eventEventDescriptionContent = null;
        Content eventEventLabelContent = null;
        int eventActive = 0;
        String eventFormattedEndTime = null;
        Content eventIconContent = null;
        Content eventHighlightContent = null;
        int eventVisibility = 0;
        String Summary_title = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                    // read Summary == null
                boolean summaryNull = Summary == null;

                    if ((dirtyFlags & 0x5L) != 0) {
                        if(summaryNull) {
                                dirtyFlags |= 0x10L;                        }
                        else {
                                dirtyFlags |= 0x8L;                        }
                    }

                        if (Summary != null) {
                            // read Summary.title
                            Summary_title = Summary.getTitle();
                        }
                // View.GONE (8) when no summary is set and View.VISIBLE (0) otherwise; with a null
                // summary the title card hides and its text is set to null.
                summaryRenderVisibility = summaryNull ? 8 : 0;
            }
            // Read on any dirty bit, not only 0x5, because the period row below is rebuilt on
            // event changes too; with flags 0x2 alone the current summary's periods are still
            // fetched.
            if (Summary != null) {
                // read Summary.periods
                summaryPeriods = Summary.getPeriods();
            }
            if ((dirtyFlags & 0x6L) != 0) {

                    // A null event leaves every event local at its default, so the event views are
                    // bound with nulls and zeros rather than skipped.
                    if (Event != null) {
                        // read Event.eventTitle
                        eventTitleContent = Event.getEventTitle();
                        // read Event.eventSubtitle
                        eventSubtitleContent = Event.getEventSubtitle();
                        // read Event.eventIcon
                        eventIconContent = Event.getEventIcon();
                        // read Event.notPassed
                        eventNotPassed = Event.isNotPassed();
                        // read Event.formattedStartTime()
                        eventFormattedStartTime = Event.formattedStartTime();
                        // read Event.eventDetails
                        eventEventDetails = Event.getEventDetails();
                        // read Event.eventDescription
                        eventEventDescriptionContent = Event.getEventDescription();
                        // read Event.eventHighlight
                        eventHighlightContent = Event.getEventHighlight();
                        // read Event.eventLabel
                        eventEventLabelContent = Event.getEventLabel();
                        // read Event.formattedEndTime()
                        eventFormattedEndTime = Event.formattedEndTime();
                        // read Event.active
                        eventActive = Event.isActive() ? 1 : 0;
                    }

                    if((dirtyFlags & 0x6L) != 0) {
                        if(eventNotPassed) {
                                dirtyFlags |= 0x100L;                        }
                        else {
                                dirtyFlags |= 0x80L;                        }
                    }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(eventActive != 0) {
                                dirtyFlags |= 0x40L | 0x400L;                        }
                        else {
                                dirtyFlags |= 0x20L | 0x200L;                        }
                    }

                        // read Event.notPassed ? View.VISIBLE : View.GONE
                        eventVisibility = ((eventNotPassed) ? (View.VISIBLE) : (View.GONE));

                        // read Event.active ? "#88B2CC" : "#FFFFFF"
                        eventActiveBackground = ((eventActive != 0) ? ("#88B2CC") : ("#FFFFFF"));
            }
        }
        // On an event change or full invalidation every event-driven view is rewritten, even where
        // the getter's value has not changed.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.bindContentView(this.header, eventTitleContent, "base.event.details.title", false);
            this.avatar.setVisibility(eventVisibility);
            BindingAdapters.bindContentView(this.detailsView, eventEventDescriptionContent, "base.event.details.description", false);
            AgendaDetailsContentFragment.populateDetails(this.detailsRow, eventEventDetails);
            BindingAdapters.bindContentView(this.notesView, eventEventLabelContent, "base.event.details.header", false);
            BindingAdapters.setStrokeColorHex(this.periodCard, eventActiveBackground);
            // The 0 or 1 active flag itself is passed as the width, so an inactive event gets 0.
            BindingAdapters.setStrokeWidthDp(this.periodCard, eventActive);
            BindingAdapters.applyStyle(this.highlightView, eventHighlightContent);
            BindingAdapters.bindContentView(this.homeworkView, eventIconContent, "base.event.details.icon", false);
            BindingAdapters.bindContentView(this.attachmentView, eventSubtitleContent, "base.event.details.subtitle", false);
            TextViewBindingAdapter.setText(this.titleView, eventFormattedEndTime);
            TextViewBindingAdapter.setText(this.timeView, eventFormattedStartTime);
        }
        // Runs for flags 0x1 or 0x4; with flags 0x2 alone the title card keeps its last state.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleCard.setVisibility(summaryRenderVisibility);
            TextViewBindingAdapter.setText(this.titleText, Summary_title);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Takes both the event and the summary's periods, so it runs when either changes or on
            // full invalidation.
            BindingAdapters.addPeriodSummaries(this.filesRow, Event, summaryPeriods);
        }
        // The fonts depend on no variable, so they are set only on full invalidation, which the
        // constructor triggers once.
        if ((dirtyFlags & 0x4L) != 0) {
            FontUtils.setTextViewFontById(this.titleView, R.font.open_sans);
            FontUtils.setTextViewFontById(this.timeView, R.font.open_sans);
        }
    }

    private EventDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The divider at index 15 is id-mapped, so it is the one view passed here that gets no tag
        // reset below.
        super(bindingComponent, root, 0
            , (StyleableContentView) bindings[7]
            , (ImageView) bindings[6]
            , (View) bindings[15]
            , (StyleableContentView) bindings[9]
            , (LinearLayout) bindings[10]
            , (StyleableContentView) bindings[5]
            , (StyleableContentView) bindings[3]
            , (LinearLayout) bindings[14]
            , (StyleableContentView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Each tagged view has the tag mapBindings used to find it cleared; invalidateAll at the
        // end queues the first full bind with flags 0x4.
        this.header.setTag(null);
        this.avatar.setTag(null);
        this.detailsView.setTag(null);
        this.detailsRow.setTag(null);
        this.notesView.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.periodCard = (MaterialCardView) bindings[1];
        this.periodCard.setTag(null);
        this.highlightView = (View) bindings[11];
        this.highlightView.setTag(null);
        this.titleCard = (MaterialCardView) bindings[12];
        this.titleCard.setTag(null);
        this.titleText = (TextView) bindings[13];
        this.titleText.setTag(null);
        this.homeworkView.setTag(null);
        this.filesRow.setTag(null);
        this.attachmentView.setTag(null);
        this.titleView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
