/*
 * Static setter that stores the CustomTabHelper a BrowserActivity binds in onStart and unbinds in
 * onStop.
 */
package lt.bradavo.tamo.screens;

import lt.bradavo.tamo.helpers.customtabs.CustomTabHelper;

public final class BrowserActivityInjector {
    public static void injectBrowserHelper(BrowserActivity instance,
                                               CustomTabHelper lifecycleDelegate) {
        instance.lifecycleDelegate = lifecycleDelegate;
    }
}
