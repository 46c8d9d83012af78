/*
 * Placeholder shown when a screen has no content: an icon, a title and a subtitle created in code
 * and placed by a custom onLayout around an anchor row a little below the middle of the view. It
 * starts hidden; showContent or showWithResources fill the three views and make it visible, while
 * hide, clear and reset all just hide it. setEmpty turns an integer screen code into a fixed set
 * of title, subtitle and icon resources.
 */
package lt.bradavo.tamo.utils.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.helpers.ColorUtils;
import lt.bradavo.tamo.helpers.DimensionUtils;
import lt.bradavo.tamo.helpers.DrawableUtils;
import lt.bradavo.tamo.helpers.FontUtils;

public class EmptyState extends RelativeLayout {

    private ImageView iconView;
    private TextView titleView;
    private TextView subtitleView;

    /**
     * Pixel values set in initViews and used only by onLayout.
     */
    private int iconSize = 0;
    private int spacing = 0;

    public EmptyState(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private void initViews() {
        // Hidden from construction, so nothing shows until content is supplied.
        hide();
        int padding = DimensionUtils.dpToPx(getContext(), 16);
        spacing = DimensionUtils.dpToPx(getContext(), 4);
        iconSize = DimensionUtils.dpToPx(getContext(), 112);

        iconView = new ImageView(getContext());
        titleView = new TextView(getContext());
        subtitleView = new TextView(getContext());

        // Default icon, replaced on every showContent call.
        iconView.setImageDrawable(DrawableUtils.loadTintedDrawable(getContext(), R.drawable.ic_work_upcoming, R.color.primary));

        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        subtitleView.setGravity(Gravity.CENTER_HORIZONTAL);
        iconView.setPadding(padding, padding, padding, padding);

        // Text sizes are given in raw pixels because the dimension resources are already resolved
        // to pixels.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DrawableUtils.getDimensionOrZero(getContext(), R.dimen.title));
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DrawableUtils.getDimensionOrZero(getContext(), R.dimen.footer));

        FontUtils.setTextViewFont(titleView, "medium");
        FontUtils.setTextViewFont(subtitleView, "regular");

        titleView.setTextColor(ColorUtils.getColor(getContext(), R.color.text_black));
        subtitleView.setTextColor(ColorUtils.getColor(getContext(), R.color.text_gray));

        // Added without RelativeLayout rules; onLayout places all three children itself, so their
        // order here does not affect position.
        addView(iconView);
        addView(titleView);
        addView(subtitleView);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void clear() {
        hide();
    }

    public void reset() {
        hide();
    }

    public void showWithResources(int title, int subtitle, int icon) {
        // Both string ids must exist, or the resource lookup throws before anything is shown.
        if(getContext() != null)
            showContent(getContext().getString(title), getContext().getString(subtitle), DrawableUtils.loadTintedDrawable(getContext(), icon, R.color.primary));
    }

    public void showContent(String title, String subtitle, Drawable iconRes) {
        titleView.setText(title);
        subtitleView.setText(subtitle);
        iconView.setImageDrawable(iconRes);

        setVisibility(VISIBLE);
        show();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right and bottom are taken from the measured size minus padding, giving the content box
        // in this view's own coordinates.
        final int paddingL = getPaddingLeft();
        final int paddingT = getPaddingTop();
        final int paddingR = getMeasuredWidth() - getPaddingRight();
        final int paddingB = getMeasuredHeight() - getPaddingBottom();

        final int paddingW = (paddingR - paddingL);
        final int paddingH = (paddingB - paddingT);

        final int paddingCenterW = paddingW / 2;
        // Height divided by 1.8 puts the anchor at about 56% of the content height and is used as
        // an absolute y in this view; for example 900px gives 500.
        final int paddingCenterH = (int)(paddingH / 1.8);

        // Children are measured here rather than in onMeasure: both texts get the full content
        // width exactly and at most the content height, and the icon is forced to iconSize square.
        titleView.measure(View.MeasureSpec.makeMeasureSpec(paddingW, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(paddingH, View.MeasureSpec.AT_MOST));
        subtitleView.measure(View.MeasureSpec.makeMeasureSpec(paddingW, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(paddingH, View.MeasureSpec.AT_MOST));
        iconView.measure(View.MeasureSpec.makeMeasureSpec(iconSize, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(iconSize, View.MeasureSpec.EXACTLY));

        // Title bottom sits one spacing above the anchor and subtitle top one spacing below it,
        // leaving a gap of two spacings between them.
        titleView.layout(paddingL, paddingCenterH - (titleView.getMeasuredHeight()) - spacing, paddingR, paddingCenterH - spacing);
        subtitleView.layout(paddingL, paddingCenterH + spacing, paddingR, paddingCenterH + subtitleView.getMeasuredHeight() + (spacing));
        // Icon is centred horizontally with its bottom on the title's top; with anchor 500, title
        // height 60 and spacing 10, the title spans 430 to 490 and the icon ends at 430.
        iconView.layout(paddingCenterW - (iconView.getMeasuredWidth() / 2), paddingCenterH - (titleView.getMeasuredHeight()) - iconView.getMeasuredHeight() - spacing, paddingCenterW + (iconView.getMeasuredWidth() / 2), paddingCenterH - titleView.getMeasuredHeight() - spacing);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass pass measures the children; the size it records is then replaced below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

        // Uses the size offered by the parent for both EXACTLY and AT_MOST, so the view fills
        // whatever space it is given; under UNSPECIFIED it takes the spec's size.
        final int widthResult = resolveSize(widthSize, widthMeasureSpec);
        final int heightResult = resolveSize(heightSize, heightMeasureSpec);

        setMeasuredDimension(widthResult, heightResult);
    }

    /**
     * Codes 1 to 13 each show fixed resources; codes 5 and 6 give the same content, 7 and 11 share
     * text but not icon, and any other code leaves the view as it was.
     */
    public void setEmpty(int type) {
        switch(type) {
            case 1:
                showWithResources(R.string.empty_notifications_title, R.string.empty_notifications_subtitle, R.drawable.ic_empty_notifications); break;
            case 2:
                showWithResources(R.string.empty_diary_title, R.string.empty_diary_subtitle, R.drawable.ic_empty_diary); break;
            case 3:
                showWithResources(R.string.empty_messages_received_title, R.string.empty_messages_received_subtitle, R.drawable.ic_empty_messages); break;
            case 4:
                showWithResources(R.string.empty_messages_sent_title, R.string.empty_messages_sent_subtitle, R.drawable.ic_empty_messages); break;
            case 5:
                showWithResources(R.string.empty_home_work_title, R.string.empty_home_work_subtitle, R.drawable.ic_empty_work); break;
            case 6:
                showWithResources(R.string.empty_home_work_title, R.string.empty_home_work_subtitle, R.drawable.ic_empty_work); break;
            case 7:
                showWithResources(R.string.empty_periods_title, R.string.empty_periods_subtitle, R.drawable.ic_empty_work); break;
            case 8:
                showWithResources(R.string.empty_awards_title, R.string.empty_awards_subtitle, R.drawable.ic_empty_awards); break;
            case 9:
                showWithResources(R.string.empty_events_title, R.string.empty_events_subtitle, R.drawable.ic_empty_events); break;
            case 10:
                showWithResources(R.string.empty_schedule_title, R.string.empty_schedule_subtitle, R.drawable.ic_empty_schedule); break;
            case 11:
                showWithResources(R.string.empty_periods_title, R.string.empty_periods_subtitle, R.drawable.ic_empty_diary); break;
            case 12:
                showWithResources(R.string.empty_assessments_title, R.string.empty_assessments_subtitle, R.drawable.ic_empty_diary); break;
            case 13:
                showWithResources(R.string.empty_agenda_title, R.string.empty_agenda_subtitle, R.drawable.ic_tab_agenda); break;
        }
    }
}
