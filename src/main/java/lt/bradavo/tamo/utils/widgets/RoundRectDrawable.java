/*
 * Fills a pill that spans the full width and two thirds of the height; height 90 gives size 60,
 * radius 30, top 15 and bottom 75.
 */
package lt.bradavo.tamo.utils.widgets;

import android.graphics.Canvas;
import android.graphics.Rect;

public class RoundRectDrawable extends ColorPaintDrawable {

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();

        // Dividing before multiplying truncates, so height 10 gives 3 * 2 = 6.
        int size = bounds.height() / 3 * 2;
        int radius = size / 2;
        int top = bounds.height() / 2 - radius;
        int bottom = top + size;
        int left = bounds.left;
        int right = bounds.right;

        canvas.drawRoundRect(left, top, right, bottom, radius,
                radius, paint);
    }
}
