package lt.bradavo.tamo.helpers;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Layout helpers for views: margins in pixels, one-shot layout and pre-draw listeners, and
 * background colours given as colour resources.
 */
public class ViewUtils {
    public static void removeGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        // The observer is fetched at call time, because one kept from earlier may no longer be
        // alive.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    /**
     * Called from the listener's own onGlobalLayout: takes it off, so it runs for this layout
     * only.
     */
    public static void runAfterLayout(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        removeGlobalLayoutListener(view, listener);
    }

    /**
     * Runs the action once, just before the view is next drawn; its answer decides whether that
     * draw goes ahead.
     */
    public static void doOnPreDraw(View view, ViewTreeObserver.OnPreDrawListener action) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Taken off before the action runs, so the action is called once even if it
                // triggers another draw.
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                return action.onPreDraw();
            }
        });
    }

    public static void setPageMarginDp(ViewPager2 pager, int marginDp) {
        // The dp margin between pages is turned into pixels. It replaces any page transformer set
        // before.
        pager.setPageTransformer(new MarginPageTransformer(DimensionUtils.dpToPx(pager.getContext(), marginDp)));
    }

    /**
     * Views whose layout params carry no margins are left as they are.
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Values are pixels, not dp.
            params.setMargins(left, top, right, bottom);
            // Set again so the new margins cause a layout pass.
            view.setLayoutParams(params);
        }
    }

    public static void setAllMargins(View view, int margin) {
        setMargins(view, margin, margin, margin, margin);
    }

    public static void setTopMargin(View view, int top) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Keeps the other three margins as they are.
            setMargins(view, params.leftMargin, top, params.rightMargin, params.bottomMargin);
        }
    }

    public static void setBackgroundColor(View view, int colorRes) {
        // colorRes is a resource id, not a colour; it is resolved through the view's context.
        view.setBackgroundColor(ColorUtils.getColor(view.getContext(), colorRes));
    }
}
