package lt.bradavo.tamo.utils;

import android.app.Activity;

import lt.bradavo.tamo.helpers.ActivityTitleHelper;

/**
 * {@link ActivityTitleHelper} under the name the master/detail container uses.
 */
public class ToolbarTitleSetter extends ActivityTitleHelper {

    /**
     * Adds no behaviour; the activity passes straight to ActivityTitleHelper.
     */
    public ToolbarTitleSetter(Activity activity) {
        super(activity);
    }
}
