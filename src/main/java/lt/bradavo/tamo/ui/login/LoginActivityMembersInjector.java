/*
 * Static setters that write LoginActivity's four injected collaborators straight into its fields,
 * which must therefore be reachable from this package; each call overwrites the field, so a
 * repeated call leaves the last value.
 */
package lt.bradavo.tamo.ui.login;

import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.api.TamoApi;
import lt.bradavo.tamo.data.CachedRepository;
import lt.bradavo.tamo.helpers.customtabs.CustomTabHelper;

/**
 * Static setters for LoginActivity's own fields (the BaseActivity ones are set by
 * ActivityFieldInjector).
 */
public final class LoginActivityMembersInjector {
    /**
     * No null check: a null argument clears the field the activity later reads.
     */
    public static void injectTamoApi(LoginActivity instance, TamoApi tamoApi) {
        instance.tamoApi = tamoApi;
    }

    public static void injectMessageApi(LoginActivity instance, MessageApi messageApi) {
        instance.messageApi = messageApi;
    }

    public static void injectCachedRepository(LoginActivity instance, CachedRepository cachedRepository) {
        instance.cachedRepository = cachedRepository;
    }

    public static void injectBrowserHelper(LoginActivity instance, CustomTabHelper browserHelper) {
        instance.browserHelper = browserHelper;
    }
}
