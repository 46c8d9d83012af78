/*
 * Replaces its text range with a cell of fixed width and draws the text centered in that cell.
 * getSize always reports the width, so cells line up whatever the length of their text.
 */
package lt.bradavo.tamo.utils.widgets.ratings;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

public class FixedWidthCenteredSpan extends ReplacementSpan {

    private int width;
    private int halfWidth;
    private int textColor = 0;

    public FixedWidthCenteredSpan(int width, int textColor) {
        this.width = width;
        this.halfWidth = width / 2;
        this.textColor = textColor;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // A textColor of 0 keeps the paint's current color.
        if (textColor != 0)
            paint.setColor(textColor);

        float textWidth = paint.measureText(text, start, end);
        // With width 40 and text 10 wide, the text is drawn at x + 20 - 5 = x + 15.
        canvas.drawText(text, start, end, Math.round(x + halfWidth - (textWidth / 2.0f)), y, paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            int size = paint.getFontMetricsInt(fm);
            // getFontMetricsInt fills fm and returns the line spacing; subtracting it raises the
            // ascent by one line, which adds room above the text.
            fm.ascent -= size;
        }
        return width;
    }
}
