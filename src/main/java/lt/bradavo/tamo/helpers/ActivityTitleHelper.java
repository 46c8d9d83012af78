package lt.bradavo.tamo.helpers;

import android.app.Activity;

/**
 * Sets the title of the activity a fragment is shown in; one helper per activity.
 */
public class ActivityTitleHelper {
    /**
     * Held for the helper's whole life, so the helper should not outlive the activity.
     */
    private final Activity activity;

    public ActivityTitleHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shown in the activity's action bar (its toolbar, once set as support action bar).
     */
    public void setTitle(String title) {
        activity.setTitle(title);
    }
}
