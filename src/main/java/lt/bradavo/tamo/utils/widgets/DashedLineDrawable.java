/*
 * Draws a one-pixel black dashed line along one edge of its bounds: vertical along the left edge
 * when the bounds are taller than wide, horizontal along the top otherwise. Dashes and the gaps
 * between them both use the length that DimensionUtils returns for 2.
 */
package lt.bradavo.tamo.utils.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lt.bradavo.tamo.helpers.DimensionUtils;

public class DashedLineDrawable extends Drawable {

    private Paint paint;
    private final int dashLength;

    public DashedLineDrawable(Context context) {
        dashLength = DimensionUtils.getDimensionOrZero(context, 2);
    }

    /**
     * The paint is built on the first draw and reused after that; dashLength is final, so the dash
     * pattern is fixed at construction.
     */
    private Paint getPaint() {
        if (paint == null) {
            paint = new Paint();
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1f);
            paint.setPathEffect(
                    new DashPathEffect(
                            new float[]{dashLength, dashLength},
                            0));
        }
        return paint;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Square bounds count as horizontal. Both ends start one pixel inside the left and top
        // edges, so bounds from 0,0 to 100x4 give a line from (1,1) to (100,1).
        boolean vertical = getBounds().height() > getBounds().width();
        canvas.drawLine(getBounds().left + 1, getBounds().top + 1,
                vertical ? getBounds().left + 1 : getBounds().right,
                vertical ? getBounds().bottom : getBounds().top + 1, getPaint());
    }

    @Override
    public void setAlpha(int alpha) {
        // TODO: Not implemented
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        // TODO: Not implemented
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
