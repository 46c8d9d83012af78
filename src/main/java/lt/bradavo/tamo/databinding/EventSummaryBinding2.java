/*
 * Binds a period-summary card to two inputs, an Event and a PeriodSummary. setEvent and
 * setPeriodSummary store the value, set bit 1 or bit 2, notify observers and schedule a rebind;
 * executeBindings snapshots and clears the flags, then walks the summary's nested getters with a
 * null check at every level and writes only the view groups whose bit is set. Event data feeds the
 * average icon and text, summary data feeds the grades, analytics, calculator and period texts,
 * and today's date is written only on a full rebind.
 */
package lt.bradavo.tamo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.helpers.BindingAdapters;
import lt.bradavo.tamo.helpers.DateUtils;
import lt.bradavo.tamo.models.data.Analytics;
import lt.bradavo.tamo.models.data.Calculator;
import lt.bradavo.tamo.models.data.Content;
import lt.bradavo.tamo.models.data.Event;
import lt.bradavo.tamo.models.data.Grade;
import lt.bradavo.tamo.models.data.Period;
import lt.bradavo.tamo.models.data.PeriodSummary;
import lt.bradavo.tamo.models.data.Stat;
import lt.bradavo.tamo.utils.widgets.styleable.StyleableImageView;
import lt.bradavo.tamo.utils.widgets.styleable.StyleableTextView;

public class EventSummaryBinding2 extends EventSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Only four views are found by ID, at slots 20 to 23 of the 24-slot array; slots 1 to 19
        // come from the layout through mapBindings and slot 0 is the root layout.
        VIEWS_WITH_IDS.put(R.id.icon, 20);
        VIEWS_WITH_IDS.put(R.id.vertical_divider, 21);
        VIEWS_WITH_IDS.put(R.id.icon2, 22);
        VIEWS_WITH_IDS.put(R.id.vertical_divider2, 23);
    }
    
    private final TextView positionLabel;
    
    private final TextView todayView;
    
    private final LinearLayout rootLayout;
    private final StyleableTextView positionClassContent;
    private final StyleableTextView positionClassFooter;
    private final StyleableTextView positionSchoolContent;
    private final StyleableTextView positionSchoolFooter;
    private final ConstraintLayout calculatorContainer;
    private final LinearLayout gradesContainer;
    private final LinearLayout finalGradesContainer;
    private final TextView periodSubtitle;
    private final ConstraintLayout analyticsContainer;
    /**
     * Receives the event's trend image, while averageText beside it receives the event's average.
     */
    private final StyleableImageView averageImage;
    private final StyleableTextView averageText;

    // Bit 0: event changed, bit 1: period summary changed, bit 2: full rebind.
    private long dirtyFlags = -1;

    public EventSummaryBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets just bit 4, which satisfies every mask tested in executeBindings (4 & 5, 4 & 6
            // and 4 & 4 are all non-zero), so one call refreshes the whole card including today's
            // date.
            dirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Id 7 routes to setEvent and 19 to setPeriodSummary; unknown ids return false. A value of
        // the wrong type throws ClassCastException at the cast.
        if (7 == variableId) {
            setEvent((Event) variable);
        } else if (19 == variableId) {
            setPeriodSummary((PeriodSummary) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setEvent(Event newEvent) {

        // Sets bit 1, which only the (dirty & 5) branch reads, so an event change refreshes the
        // average image and text and nothing else.
        mEvent = newEvent;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);

        super.requestRebind();
    }

    @Override
    public void setPeriodSummary(PeriodSummary newPeriodSummary) {

        // Sets bit 2, read by the (dirty & 6) branch, so a summary change rewrites every
        // summary-driven view but leaves the event views and today's date alone.
        mPeriodSummary = newPeriodSummary;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(19);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirty;
        synchronized (this) {

            // Snapshot-and-clear under the lock: changes arriving during the pass set new bits and
            // schedule another pass rather than being wiped.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        Event event = mEvent;
        PeriodSummary periodSummary = mPeriodSummary;
        Content tmpEventAverage = null;
        Period tmpPeriodSummaryPeriod = null;
        Content tmpEventTrend = null;

        String periodSummaryPeriodSubtitle = null;
        List<Grade> periodSummaryFinalGrades = null;
        String tmpPeriodSummaryPeriodTitle = null;
        Analytics tmpPeriodSummaryAnalytics = null;
        Stat tmpPeriodSummaryAnalyticsPositionInSchool = null;

        Calculator tmpPeriodSummaryCalculator = null;
        String tmpPeriodSummaryCalculatorTitle = null;
        String periodSummaryCalculatorHtml = null;
        Stat tmpPeriodSummaryAnalyticsAverage = null;
        Content tmpPeriodSummaryAnalyticsAverageTitle = null;
        Content tmpPeriodSummaryAnalyticsTitle = null;
        Stat tmpPeriodSummaryAnalyticsPositionInClass = null;

        Content tmpPeriodSummaryAnalyticsPositionInSchoolTitle = null;
        Content tmpPeriodSummaryAnalyticsPositionInSchool2Total = null;
        Content tmpPeriodSummaryAnalyticsPositionInSchool2Body = null;
        Content tmpPeriodSummaryAnalyticsPositionInClass2 = null;
        Content tmpPeriodSummaryAnalyticsPositionInClassTitle = null;
        Content tmpPeriodSummaryAnalyticsPositionInClassBody = null;
        List<Grade> periodSummaryGrades = null;
        int periodSummaryCalculatorViewGONEViewVISIBLE = 0;
        int periodSummaryAnalyticsPositionInClassAnalyticsTitleViewGONEViewVISIBLE = 0;

        boolean periodSummaryAnalyticsPresent = false;
        boolean periodSummaryCalculatorIsPresent2 = false;

        // True for an event change or a full rebind; reused at the end to decide whether the
        // average views are written.
        boolean flagBoolean01 = (dirty & 5) != 0;
        if (flagBoolean01) {

            // A null event leaves average and trend null, and those nulls are still passed to the
            // bind adapters below.
            if (event != null) {

                tmpEventAverage = event.getAverage();
                tmpEventTrend = event.getTrend();
            }
        }
        // True for a summary change or a full rebind. Every nested getter below is guarded, so a
        // null summary, analytics, period, calculator or stat leaves its locals null and its
        // presence flags false.
        boolean flagBoolean02 = (dirty & 6) != 0;
        if (flagBoolean02) {

            if (periodSummary != null) {

                tmpPeriodSummaryAnalytics = periodSummary.getAnalytics();
                tmpPeriodSummaryPeriod = periodSummary.getPeriod();
                periodSummaryFinalGrades = periodSummary.getFinalGrades();

                periodSummaryGrades = periodSummary.getGrades();
                tmpPeriodSummaryCalculator = periodSummary.getCalculator();
            }
            if (tmpPeriodSummaryAnalytics != null) {

                tmpPeriodSummaryAnalyticsPositionInSchool = tmpPeriodSummaryAnalytics.getPositionInSchool();
                tmpPeriodSummaryAnalyticsPositionInClass = tmpPeriodSummaryAnalytics.getPositionInClass();
                tmpPeriodSummaryAnalyticsAverage = tmpPeriodSummaryAnalytics.getAverage();
                periodSummaryAnalyticsPresent = tmpPeriodSummaryAnalytics.isPresent();
                tmpPeriodSummaryAnalyticsTitle = tmpPeriodSummaryAnalytics.getTitle();
            }

            if (flagBoolean02) {

                if (periodSummaryAnalyticsPresent) {

                    dirty |= 64L;
                } else {

                    dirty |= 32L;
                }
            }
            if (tmpPeriodSummaryPeriod != null) {

                periodSummaryPeriodSubtitle = tmpPeriodSummaryPeriod.getSubtitle();
                tmpPeriodSummaryPeriodTitle = tmpPeriodSummaryPeriod.getTitle();
            }
            if (tmpPeriodSummaryCalculator != null) {

                tmpPeriodSummaryCalculatorTitle = tmpPeriodSummaryCalculator.getTitle();
                periodSummaryCalculatorHtml = tmpPeriodSummaryCalculator.getHtml();
                periodSummaryCalculatorIsPresent2 = tmpPeriodSummaryCalculator.isPresent();
            }
            if ((dirty & 6) != 0) {

                if (periodSummaryCalculatorIsPresent2) {

                    dirty |= 16L;
                } else {

                    dirty |= 8L;
                }
            }
            if (tmpPeriodSummaryAnalyticsPositionInSchool != null) {

                tmpPeriodSummaryAnalyticsPositionInSchool2Total = tmpPeriodSummaryAnalyticsPositionInSchool.getTotal();
                tmpPeriodSummaryAnalyticsPositionInSchool2Body = tmpPeriodSummaryAnalyticsPositionInSchool.getBody();
                tmpPeriodSummaryAnalyticsPositionInSchoolTitle = tmpPeriodSummaryAnalyticsPositionInSchool.getTitle();
            }

            if (tmpPeriodSummaryAnalyticsPositionInClass != null) {

                tmpPeriodSummaryAnalyticsPositionInClass2 = tmpPeriodSummaryAnalyticsPositionInClass.getTotal();
                tmpPeriodSummaryAnalyticsPositionInClassTitle = tmpPeriodSummaryAnalyticsPositionInClass.getTitle();
                tmpPeriodSummaryAnalyticsPositionInClassBody = tmpPeriodSummaryAnalyticsPositionInClass.getBody();
            }
            if (tmpPeriodSummaryAnalyticsAverage != null) {

                tmpPeriodSummaryAnalyticsAverageTitle = tmpPeriodSummaryAnalyticsAverage.getTitle();
            }

            // Missing data hides its container with GONE, which also removes its space; for
            // example a calculator whose isPresent() is false gives calculatorContainer GONE, and
            // a null summary hides both containers.
            periodSummaryCalculatorViewGONEViewVISIBLE = periodSummaryCalculatorIsPresent2 ? View.VISIBLE : View.GONE;
            periodSummaryAnalyticsPositionInClassAnalyticsTitleViewGONEViewVISIBLE = periodSummaryAnalyticsPresent ? View.VISIBLE : View.GONE;
        }
        // Summary values go to views as follows: average stat title to titleView, calculator HTML
        // to subtitleView, class-position title to marksView, period title to positionLabel and
        // subtitle to periodSubtitle, class and school position bodies and totals to their content
        // and footer views, school-position title to averageView, analytics title to valueView and
        // calculator title to statusView.
        if ((dirty & 6) != 0) {

            BindingAdapters.bindTextContent(titleView, tmpPeriodSummaryAnalyticsAverageTitle, "base.analytics.stat.title", false);
            BindingAdapters.setHtmlText(subtitleView, periodSummaryCalculatorHtml);
            BindingAdapters.bindTextContent(marksView, tmpPeriodSummaryAnalyticsPositionInClassTitle, "base.analytics.stat.title", false);
            TextViewBindingAdapter.setText(positionLabel, tmpPeriodSummaryPeriodTitle);
            BindingAdapters.bindTextContent(positionClassContent, tmpPeriodSummaryAnalyticsPositionInClassBody, "base.analytics.stat.content", false);
            BindingAdapters.bindTextContent(positionClassFooter, tmpPeriodSummaryAnalyticsPositionInClass2, "base.analytics.stat.footer", false);
            BindingAdapters.bindTextContent(positionSchoolContent, tmpPeriodSummaryAnalyticsPositionInSchool2Body, "base.analytics.stat.content", false);
            BindingAdapters.bindTextContent(positionSchoolFooter, tmpPeriodSummaryAnalyticsPositionInSchool2Total, "base.analytics.stat.footer", false);
            calculatorContainer.setVisibility(periodSummaryCalculatorViewGONEViewVISIBLE);
            // Grades and final grades go to separate containers through the same addGrades
            // adapter, which receives null when the summary is missing.
            BindingAdapters.addGrades(gradesContainer, periodSummaryGrades);
            BindingAdapters.addGrades(finalGradesContainer, periodSummaryFinalGrades);
            TextViewBindingAdapter.setText(periodSubtitle, periodSummaryPeriodSubtitle);
            analyticsContainer.setVisibility(periodSummaryAnalyticsPositionInClassAnalyticsTitleViewGONEViewVISIBLE);
            BindingAdapters.bindTextContent(averageView, tmpPeriodSummaryAnalyticsPositionInSchoolTitle, "base.analytics.stat.title", false);
            BindingAdapters.bindTextContent(valueView, tmpPeriodSummaryAnalyticsTitle, "base.analytics.title", false);
            TextViewBindingAdapter.setText(statusView, tmpPeriodSummaryCalculatorTitle);
        }

        if ((dirty & 4) != 0) {
            
            // Written only on a full rebind, so the date stays as it was at construction or the
            // last invalidateAll even if the day changes while the card is shown.
            todayView.setText(DateUtils.getTodayIsoDate());
        }
        if (flagBoolean01) {

            BindingAdapters.bindImageContent(averageImage, tmpEventTrend, "base.analytics.stat.average", false);
            BindingAdapters.bindTextContent(averageText, tmpEventAverage, "base.analytics.stat.average", false);
        }
    }

    private EventSummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the parent constructor's parameters; slots 20 to 23 are the two
        // icons and two vertical dividers found by ID.
        super(bindingComponent, root, 0,
                (StyleableTextView) bindings[5], (TextView) bindings[17], (StyleableTextView) bindings[6],
                (ImageView) bindings[20], (ImageView) bindings[22], (StyleableTextView) bindings[7],
                (StyleableTextView) bindings[4], (TextView) bindings[16],
                (View) bindings[21], (View) bindings[23]);

        // Clearing each mapped view's tag removes the marker mapBindings used to find it; views
        // the parent stores are cleared through the inherited fields.
        titleView.setTag(null);
        subtitleView.setTag(null);
        marksView.setTag(null);
        // Slot 0 is the root LinearLayout; setRootTag below links this binding to the root so the
        // library can look it up from the view.
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        this.positionLabel = (TextView) bindings[1];
        positionLabel.setTag(null);
        this.todayView = (TextView) bindings[10];
        todayView.setTag(null);
        this.positionClassContent = (StyleableTextView) bindings[11];
        positionClassContent.setTag(null);
        this.positionClassFooter = (StyleableTextView) bindings[12];
        positionClassFooter.setTag(null);
        this.positionSchoolContent = (StyleableTextView) bindings[13];
        positionSchoolContent.setTag(null);
        this.positionSchoolFooter = (StyleableTextView) bindings[14];
        positionSchoolFooter.setTag(null);
        this.calculatorContainer = (ConstraintLayout) bindings[15];
        calculatorContainer.setTag(null);
        this.gradesContainer = (LinearLayout) bindings[18];
        gradesContainer.setTag(null);
        this.finalGradesContainer = (LinearLayout) bindings[19];
        finalGradesContainer.setTag(null);
        this.periodSubtitle = (TextView) bindings[2];
        periodSubtitle.setTag(null);
        this.analyticsContainer = (ConstraintLayout) bindings[3];
        analyticsContainer.setTag(null);
        this.averageImage = (StyleableImageView) bindings[8];
        averageImage.setTag(null);
        this.averageText = (StyleableTextView) bindings[9];
        averageText.setTag(null);
        averageView.setTag(null);
        valueView.setTag(null);
        statusView.setTag(null);
        setRootTag(root);
        // Schedules the first pass with the full-rebind bit, so it fills every view including
        // today's date.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount 0), so nothing is reported here.
        return false;
    }
}
