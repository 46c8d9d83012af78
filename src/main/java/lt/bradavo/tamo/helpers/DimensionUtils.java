package lt.bradavo.tamo.helpers;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.time.ZonedDateTime;
import java.util.Date;

import lt.bradavo.tamo.models.other.Filter;

/**
 * Sizes in dp turned into pixels, plus the small checks and view helpers the screens share.
 */
public class DimensionUtils {
    /**
     * Rounded to the nearest pixel, e.g. 16 dp at density 1.5 gives 24 px.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * Same as dpToPx.
     */
    public static int toPixels(Context context, int dp) {
        return dpToPx(context, dp);
    }

    /**
     * Same as dpToPx, but 0 without a context.
     */
    public static int getDimensionOrZero(Context context, int dp) {
        return context != null ? dpToPx(context, dp) : 0;
    }

    public static boolean isValid(Filter filter) {
        return FilterUtils.isFilterValid(filter);
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }

    /**
     * Keeps only the dates that could be read; used as a filter over parsed dates.
     */
    public static boolean normalizeDate(Date date) {
        return date != null;
    }

    /**
     * Null and empty text have no value.
     */
    public static boolean hasValue(Object value) {
        return !StringUtils.isNullOrEmptyObject(value);
    }

    /**
     * The id of the break row between two events: the two times in seconds folded together,
     * negated so it never meets an event id from the server.
     */
    public static long dayKey(ZonedDateTime from, ZonedDateTime to) {
        // Example: from at 100 s and to at 200 s give -(31 × 100 + 200) = -3300.
        return -Math.abs(31 * from.toEpochSecond() + to.toEpochSecond());
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        // Without a focused view, the decor view still gives a window token to hide the keyboard
        // from.
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Lets the text wrap over several lines while the keyboard keeps the action set in the layout
     * (next/send) instead of a new-line key.
     */
    public static void setupInput(EditText input) {
        input.setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // Without this, the text stays on one line and scrolls sideways instead of wrapping.
        input.setHorizontallyScrolling(false);
        // No limit on the number of lines it grows to.
        input.setMaxLines(Integer.MAX_VALUE);
    }
}
