package lt.bradavo.tamo.base;

import lt.bradavo.tamo.helpers.customtabs.CustomTabHelper;

/**
 * Supplies the custom tab helper of an activity; each activity gets its own, because the helper
 * holds that activity's connection to the browser.
 */
public final class BrowserHelperProvider {

    private BrowserHelperProvider() {
    }

    public static CustomTabHelper provide() {
        // Never cached: every call returns a new helper.
        return new CustomTabHelper();
    }
}
