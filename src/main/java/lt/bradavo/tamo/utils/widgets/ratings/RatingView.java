/*
 * Shows a class rating as four stacked text rows: a strip of positions, its label, a strip of
 * scores and its label. setRating stores the rating and builds the strips through bindRating,
 * which onMeasure also calls; ratingLoaded prevents rebuilds until the next setRating. Each strip
 * entry sits in a fixed-width cell. bindRating records in centerOffset how far the selected cell's
 * center lies from the strip's left edge, and onLayout uses that distance to place the cell at the
 * horizontal center. Without usable data, both strips show a not-present message instead.
 */
package lt.bradavo.tamo.utils.widgets.ratings;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.realm.RealmList;

import java.util.List;

import lt.bradavo.tamo.R;
import lt.bradavo.tamo.helpers.DrawableUtils;
import lt.bradavo.tamo.helpers.DimensionUtils;
import lt.bradavo.tamo.helpers.ColorUtils;
import lt.bradavo.tamo.helpers.FontUtils;
import lt.bradavo.tamo.models.other.RatingItem;
import lt.bradavo.tamo.models.realm.Rating;
import lt.bradavo.tamo.models.realm.RatingData;

public class RatingView extends ViewGroup {

    private Rating rating;
    /**
     * Distance in pixels from the left edge of the strips to the center of the selected cell; 0
     * means no cell was selected, and the strips are then centered by their width.
     */
    private int centerOffset = 0;
    private TextView valueText;
    private TextView averageText;
    private TextView averageLabel;
    private TextView positionLabel;
    /**
     * Set once bindRating has filled the views for the current rating; setRating clears it.
     */
    private boolean ratingLoaded = false;
    private RatingItemBuilder ratingFormatter;

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Spans cover only the newly appended range. A span object can mark only one range in a
     * builder, because setting it again moves it, so each cell needs its own span instance.
     */
    private SpannableStringBuilder appendWithSpans(SpannableStringBuilder builder, CharSequence text, int flags, Object... spans) {
        int startLenght = builder.length();
        final SpannableStringBuilder b = builder.append(text);
        for (Object span : spans)
            b.setSpan(span, startLenght, b.length(), flags);
        return b;
    }

    private SpannableStringBuilder appendWithSpan(SpannableStringBuilder builder, CharSequence text, Object span, int flags) {
        int startLenght = builder.length();
        final SpannableStringBuilder b = builder.append(text);
        b.setSpan(span, startLenght, b.length(), flags);
        return b;
    }

    private void initViews(Context context) {
        ratingFormatter = RatingItemBuilder.create();
        valueText = new TextView(context);
        positionLabel = new TextView(context);
        averageText = new TextView(context);
        averageLabel = new TextView(context);

        valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        averageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        positionLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        averageLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        int textGray = ColorUtils.getColor(getContext(), R.color.text_gray);
        positionLabel.setTextColor(textGray);
        averageLabel.setTextColor(textGray);

        FontUtils.setTextViewFont(valueText, "medium");
        FontUtils.setTextViewFont(averageText, "medium");
        valueText.setGravity(Gravity.CENTER_HORIZONTAL);
        averageText.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(valueText);
        addView(positionLabel);
        addView(averageText);
        addView(averageLabel);
    }

    private void bindRating() {
        // A null rating leaves the previous text on screen, because this returns before touching
        // any view.
        if (ratingLoaded || rating == null) return;
        centerOffset = 0;

        RealmList<RatingData> ratings = rating.getRatings();
        int position = rating.getPosition();
        // buildItems returns an empty list for a missing list or for a position without a value,
        // which sends control to the not-present branch.
        List<RatingItem> items = ratingFormatter.buildItems(ratings, position);

        if (items != null && items.size() > 0) {
            // Value cells, selected or not, use the wider width; only ellipsis gaps use the narrow
            // one.
            int selectedWidth = DimensionUtils.getDimensionOrZero(getContext(), 40);
            int smallWidth = DimensionUtils.getDimensionOrZero(getContext(), 20);

            // These scale spans go only on the selected entry, once per bind, so single instances
            // are enough.
            RelativeSizeSpan smallScale = new RelativeSizeSpan(1.50f);
            RelativeSizeSpan largeScale = new RelativeSizeSpan(2.00f);

            SpannableStringBuilder positionText = new SpannableStringBuilder();
            SpannableStringBuilder scoreText = new SpannableStringBuilder();

            // Sums the widths of the cells before the selected one; it stops growing once
            // centerOffset is set.
            int widthAccumulator = 0;
            for (RatingItem item : items) {
                // type 0 is a rating entry, anything else is an ellipsis gap
                if (item.getType() == RatingItem.TYPE_VALUE) {
                    boolean selected = item.isSelected();
                    // This local rating is the RatingData entry, and it hides the Rating field
                    // inside the loop.
                    RatingData rating = (RatingData) item.getItem();
                    if (rating != null) {
                        if (selected) {
                            // With cells v0, a gap and v3 before the selected v4, selectedWidth 40
                            // and smallWidth 20, the sum is 40 + 20 + 40 = 100 and centerOffset
                            // becomes 100 + 20 = 120.
                            centerOffset = widthAccumulator + (selectedWidth / 2);

                            positionText = appendWithSpans(positionText, String.valueOf(rating.getPosition()),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, smallScale, new FixedWidthCenteredSpan(selectedWidth, ColorUtils.getColor(getContext(), R.color.text_dark)));

                            scoreText = appendWithSpans(scoreText, ratingFormatter.formatValue(rating.getValue()),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, largeScale, new FixedWidthCenteredSpan(selectedWidth, ColorUtils.getColor(getContext(), R.color.green)));

                        } else {
                            if (centerOffset == 0) widthAccumulator += selectedWidth;
                            positionText = appendWithSpan(positionText, String.valueOf(rating.getPosition()),
                                    new FixedWidthCenteredSpan(selectedWidth, ColorUtils.getColor(getContext(), R.color.text_gray)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            scoreText = appendWithSpan(scoreText, ratingFormatter.formatValue(rating.getValue()),
                                    new FixedWidthCenteredSpan(selectedWidth, ColorUtils.getColor(getContext(), R.color.text_gray)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                } else {
                    if (centerOffset == 0) widthAccumulator += smallWidth;
                    positionText = appendWithSpan(positionText, "...", new FixedWidthCenteredSpan(smallWidth, ColorUtils.getColor(getContext(), R.color.text_gray)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    scoreText = appendWithSpan(scoreText, "...", new FixedWidthCenteredSpan(smallWidth, ColorUtils.getColor(getContext(), R.color.text_gray)), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            // The not-present branch shrinks valueText to 12sp, so both sizes are set again on
            // every bind.
            valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            averageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

            valueText.setTextColor(ColorUtils.getColor(getContext(), R.color.text_gray));
            averageText.setTextColor(ColorUtils.getColor(getContext(), R.color.text_gray));
            valueText.setText(positionText);
            averageText.setText(scoreText);

        } else {
            // centerOffset stays 0 here, so onLayout centers these messages by their measured
            // width.
            valueText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            averageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            valueText.setTextColor(ColorUtils.getColor(getContext(), R.color.text_dark));
            averageText.setTextColor(ColorUtils.getColor(getContext(), R.color.green));

            String stringNotPresent = DrawableUtils.getStringOrEmpty(getContext(), R.string.rating_not_present);
            valueText.setText(stringNotPresent);
            averageText.setText(stringNotPresent);
        }

        positionLabel.setText(DrawableUtils.getStringOrEmpty(getContext(), R.string.class_position));
        averageLabel.setText(DrawableUtils.getStringOrEmpty(getContext(), R.string.class_average));

        ratingLoaded = true;

        // New text changes the children's sizes, so a fresh measure and layout are requested.
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int availableWidth = width - paddingRight;
        int availableHeight = height - paddingBottom;

        int contentAreaWidth = availableWidth - paddingLeft;
        int contentAreaHeight = availableHeight - paddingTop;

        // The children are measured again against the content area with AT_MOST limits. They are
        // then stacked from the top padding in this order: positions, position label, scores,
        // average label.
        valueText.measure(MeasureSpec.makeMeasureSpec(contentAreaWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(contentAreaHeight, MeasureSpec.AT_MOST));
        positionLabel.measure(MeasureSpec.makeMeasureSpec(contentAreaWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(contentAreaHeight, MeasureSpec.AT_MOST));
        averageText.measure(MeasureSpec.makeMeasureSpec(contentAreaWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(contentAreaHeight, MeasureSpec.AT_MOST));
        averageLabel.measure(MeasureSpec.makeMeasureSpec(contentAreaWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(contentAreaHeight, MeasureSpec.AT_MOST));

        int positionTop = paddingTop;
        // With a selected cell, the strip starts centerOffset to the left of half the content
        // width, so that cell's center lands there; content width 300 and centerOffset 120 give a
        // left of 150 - 120 = 30.
        int positionLeft = (contentAreaWidth / 2) - (centerOffset == 0 ? (valueText.getMeasuredWidth() / 2) : centerOffset);
        valueText.layout(positionLeft, positionTop, positionLeft + valueText.getMeasuredWidth(), positionTop + valueText.getMeasuredHeight());

        int positionLabelTop = positionTop + valueText.getMeasuredHeight();
        // The labels are always centered by their own measured width.
        int positionLabelLeft = (contentAreaWidth / 2) - (positionLabel.getMeasuredWidth() / 2);
        positionLabel.layout(positionLabelLeft, positionLabelTop, positionLabelLeft + positionLabel.getMeasuredWidth(),  positionLabelTop + positionLabel.getMeasuredHeight());

        int averageTop = positionLabelTop + positionLabel.getMeasuredHeight();
        // The score strip uses the same centerOffset, and its cells have the same widths as the
        // position cells, so each score sits under its position.
        int averageLeft = (contentAreaWidth / 2) - (centerOffset == 0 ? (averageText.getMeasuredWidth() / 2) : centerOffset);
        averageText.layout(averageLeft, averageTop, averageLeft + averageText.getMeasuredWidth(), averageTop + averageText.getMeasuredHeight());

        int averageLabelTop = averageTop + averageText.getMeasuredHeight();
        int averageLabelLeft = (contentAreaWidth / 2) - (averageLabel.getMeasuredWidth() / 2);
        averageLabel.layout(averageLabelLeft, averageLabelTop, averageLabelLeft + averageLabel.getMeasuredWidth(), averageLabelTop + averageLabel.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The width takes the full size the spec offers; resolveSize below applies the spec mode.
        int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // bindRating runs before the children are measured, so they are measured with their
        // current text.
        bindRating();

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }

        // The height is the padding plus the four stacked rows, raised to the suggested minimum if
        // smaller, then fitted to the spec.
        int desiredHeight = getPaddingTop()
                + getPaddingBottom()
                + valueText.getMeasuredHeight()
                + positionLabel.getMeasuredHeight()
                + averageText.getMeasuredHeight()
                + averageLabel.getMeasuredHeight();

        int minHeight = getSuggestedMinimumHeight();
        desiredHeight = Math.max(desiredHeight, minHeight);

        desiredWidth = resolveSize(desiredWidth, widthMeasureSpec);
        desiredHeight = resolveSize(desiredHeight, heightMeasureSpec);
        setMeasuredDimension(desiredWidth, desiredHeight);
    }

    public void setRating(Rating rating) {
        this.rating = rating;
        // Clearing the flag lets bindRating rebuild; without it, the strips would keep showing the
        // previous rating.
        ratingLoaded = false;
        bindRating();
    }
}
