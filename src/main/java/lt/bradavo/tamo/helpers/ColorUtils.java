package lt.bradavo.tamo.helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;

public class ColorUtils {
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * Tints the icon of the menu item with the given id; an item that is missing or has no icon
     * is left as it is.
     */
    public static void tintMenuItem(int itemId, Menu menu, int colorInt) {
        MenuItem item = menu.findItem(itemId);
        if (item != null && item.getIcon() != null) {
            // mutate gives the icon its own state, so the tint does not also reach other uses of
            // the same drawable.
            Drawable icon = item.getIcon().mutate();
            DrawableUtils.tintDrawable(icon, colorInt);
            // Set back so the menu shows the tinted copy.
            item.setIcon(icon);
        }
    }
}
