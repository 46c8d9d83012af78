/*
 * Builds a one-line label: a header centred in a fixed number of characters, two spaces, then a
 * note. The header characters get a text color and a 0.7 relative size with its baseline adjusted.
 * The whole padded header field gets a ReplacementSpan that draws a fixed-height colored rectangle
 * behind its text. Small helpers derive the padding and span indices from the header length and
 * the field width.
 */
package lt.bradavo.tamo.helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ReplacementSpan;

public class SpanUtils {
    public static String centerPad(String text, int total){
        // Example: "Ab" with total 7 has 5 spare columns, 2 on the left and 3 on the right, giving
        // "  Ab   ".
        return spaces(leftPadding(text, total)) + text + spaces(rightPadding(text, total));
    }

    private static int paddingTotal(String text, int total) {
        return total - text.length();
    }

    private static int leftPadding(String text, int total){
        // When text is longer than total the spare count is negative: -1 gives floor(-0.5) = -1,
        // and spaces(-1) adds nothing.
        return (int) (Math.floor(paddingTotal(text, total) / 2f));
    }

    private static int rightPadding(String text, int total){
        return paddingTotal(text, total) - leftPadding(text, total);
    }

    private static int spanStart(String text, int total) {
        return leftPadding(text, total);
    }

    private static int spanEnd(String text, int total) {
        return spanStart(text, total) + text.length();
    }

    public static Spannable buildPaddedSpan(Context context, String note, String header, int maxLength, int textColor, int background) {
        String headAdjusted = centerPad(header, maxLength);
        // With header "Ab" and maxLength 7, the text is "  Ab   ", then two spaces, then the note.
        // The color and size spans cover index 2 up to 4, and the background span covers 0 up to
        // 7.
        Spannable spanned = new SpannableString(headAdjusted + "  " +note);
        spanned.setSpan(new ForegroundColorSpan(textColor),
                spanStart(header, maxLength), spanEnd(header, maxLength), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The 20dp argument becomes the full height of the rectangle, not side padding.
        spanned.setSpan(
                new BackgroundSpan(background, DimensionUtils.dpToPx(context, 20)),
                backgroundStart(header, maxLength),
                textWidth(header, maxLength),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        float relSize = 0.7f;
        spanned.setSpan(new SmallTextSpan(relSize), spanStart(header, maxLength),
                spanEnd(header, maxLength), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanned;
    }

    private static int backgroundStart(String header, int maxLength) {
        // The background always starts at index 0 and, through textWidth, ends at maxLength, so it
        // covers the whole padded header.
        return 0;
    }

    private static int textWidth(String header, int maxLength) {
        return maxLength;
    }

    private static String spaces(int size){
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++)
            sb.append(" ");
        return  sb.toString();
    }

    /**
     * Scales text by sizeScale and shifts the baseline by half the height lost, measured on the
     * sample "1A".
     */
    private static class SmallTextSpan extends RelativeSizeSpan {
        private float sizeScale;

        SmallTextSpan(float sizeScale) {
            super(sizeScale);
            this.sizeScale = sizeScale;
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            // measure text size with initial non-scaled text
            Rect bounds = new Rect();
            String text = "1A";
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            int height = bounds.height();

            // super.updateDrawState is not called, so the size is scaled only once, here.
            textPaint.setTextSize(textPaint.getTextSize() * sizeScale);

            // measure text size with modified factor scaled text and adjust it's baseline
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            // Example: if the sample measures 30 px before scaling and 21 px after, (21 - 30) / 2
            // truncates toward zero to -4.
            textPaint.baselineShift += (bounds.height() - height) / 2;
        }

        @Override
        public void updateMeasureState(TextPaint textPaint) {
            updateDrawState(textPaint);
        }
    }

    /**
     * A span that draws a background rectangle of fixed height, vertically centered, behind the span text.
     */
    private static class BackgroundSpan extends ReplacementSpan {
        private final int backgroundColor;
        private final int horizontalPadding;

        public BackgroundSpan(int backgroundColor, int horizontalPadding) {
            this.backgroundColor = backgroundColor;
            this.horizontalPadding = horizontalPadding;
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // The paint is shared with the surrounding text, so its color is restored before the
            // text is drawn.
            int initialColor = paint.getColor();
            int midY = top + (bottom - top) / 2;
            // The rectangle is as wide as the measured text and centred on the line's vertical
            // middle; horizontalPadding / 2 is integer division, so an odd height loses one pixel.
            RectF backgroundRectangle = new RectF(x, midY - horizontalPadding / 2,
                    x + measureTextRange(paint, text, start, end),
                    midY + horizontalPadding / 2);
            paint.setColor(backgroundColor);
            canvas.drawRect(backgroundRectangle, paint);
            paint.setColor(initialColor);
            canvas.drawText(text, start, end, x, y, paint);
        }

        private float measureTextRange(Paint paint, CharSequence text, int start, int end) {
            return paint.measureText(text, start, end);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // fm is left untouched, so the span does not change the line height; the width is the
            // text's measured width, rounded.
            return Math.round(measureTextRange(paint, text, start, end));
        }
    }
}
