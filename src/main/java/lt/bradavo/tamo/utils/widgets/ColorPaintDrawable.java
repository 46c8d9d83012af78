/*
 * Base for shape drawables that fill with one anti-aliased paint, which stays red until setColor
 * is called. Alpha and the color filter go straight into that paint, so subclasses use them on
 * their next draw. setColor replaces the whole ARGB value, so it also overrides an earlier
 * setAlpha.
 */
package lt.bradavo.tamo.utils.widgets;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public abstract class ColorPaintDrawable extends Drawable {

    protected final Paint paint;

    public ColorPaintDrawable() {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(Color.RED);
    }

    public void setColor(@ColorInt int color) {
        paint.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
