/*
 * Glide target that puts a loaded Drawable into an ImageView after tinting it with one color. A
 * color of Color.TRANSPARENT (0) means no tint, and the drawable is shown as loaded.
 */
package lt.bradavo.tamo.helpers;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.request.target.ImageViewTarget;

public class DrawableTintTarget extends ImageViewTarget<Drawable> {
    private final ColorStateList tint;

    public DrawableTintTarget(ImageView view, int color) {
        super(view);

        tint = color != Color.TRANSPARENT ? ColorStateList.valueOf(color) : null;
    }

    @Override
    protected void setResource(Drawable resource) {
        view.setImageDrawable(applyTint(resource, tint));
    }

    private static Drawable applyTint(Drawable drawable, ColorStateList tint) {
        if (drawable == null) {
            return null;
        }

        if (tint == null) {
            return drawable;
        }

        // The wrapped drawable carries one tint color for every state. SRC_IN keeps the source's
        // alpha shape and replaces its colors.
        Drawable wrapped = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrapped, tint);
        DrawableCompat.setTintMode(wrapped, PorterDuff.Mode.SRC_IN);

        return wrapped;
    }
}
