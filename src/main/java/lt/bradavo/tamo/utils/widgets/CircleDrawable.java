/*
 * Fills the largest circle that fits the bounds; for 40x30 bounds the radius is min(40, 30) / 2 =
 * 15, centered at (20, 15).
 */
package lt.bradavo.tamo.utils.widgets;

import android.graphics.Canvas;
import android.graphics.Rect;

public class CircleDrawable extends ColorPaintDrawable {

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        int size = Math.min(width, height);
        int radius = size / 2;
        int centerX = bounds.width() / 2;
        int centerY = bounds.height() / 2;

        canvas.drawCircle(centerX, centerY, radius, paint);
    }
}
