package lt.bradavo.tamo.utils;

import android.content.Context;

import lt.bradavo.tamo.helpers.DimensionUtils;

/**
 * Display conversions for the widgets in this package.
 */
public class DisplayUtils {

    /**
     * Delegates unchanged to DimensionUtils, including its rounding.
     */
    public static int dpToPx(Context context, int dp) {
        return DimensionUtils.dpToPx(context, dp);
    }
}
