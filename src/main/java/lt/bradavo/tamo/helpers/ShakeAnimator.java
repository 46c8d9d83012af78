package lt.bradavo.tamo.helpers;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Builds a short sideways shake that marks an input as wrong; the caller starts it.
 */
public class ShakeAnimator {
    public static Animator shake(View view) {
        float offset = DimensionUtils.dpToPx(view.getContext(), 8);
        // Swings 8 dp each way, then half as far, and ends at 0 so the view is back in place.
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0, offset, -offset, offset, -offset, offset / 2, -offset / 2, 0)
                .setDuration(400);
    }
}
