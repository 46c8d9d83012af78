package lt.bradavo.tamo.helpers;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes on a click only when the previous one passed on was at least 500 ms ago, so a double
 * tap opens a screen once.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL = 500;

    /**
     * 0 means no click has passed yet, so the first click always goes through.
     */
    private long lastClickTime = 0;

    public abstract void onDebouncedClick(View v);

    @Override
    public void onClick(View v) {
        // elapsedRealtime is not moved by wall clock changes, so a changed clock cannot block
        // clicks.
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime == 0 || now - lastClickTime >= MIN_INTERVAL) {
            lastClickTime = now;
            onDebouncedClick(v);
        }
    }
}
