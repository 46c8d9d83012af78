/*
 * Assigns each of ContentActivity's four injectable fields from a passed value, one static setter
 * per field. The setters keep no state and may be called in any order.
 */
package lt.bradavo.tamo.ui.content;

import lt.bradavo.tamo.api.FlagStore;
import lt.bradavo.tamo.api.MessageApi;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

/**
 * Static setters for ContentActivity's own fields (the BaseActivity ones are set by
 * ActivityFieldInjector).
 */
public final class ContentActivityMembersInjector {
    /**
     * Writes the field directly, so the field must be reachable from this package; a null argument
     * is stored as is.
     */
    public static void injectAppPreferences(ContentActivity instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }

    public static void injectMessageApi(ContentActivity instance, MessageApi messageApi) {
        instance.messageApi = messageApi;
    }

    public static void injectFlagStore(ContentActivity instance, FlagStore flagStore) {
        instance.flagStore = flagStore;
    }

    public static void injectActionDispatcher(ContentActivity instance, ActionDispatcher actionDispatcher) {
        instance.actionDispatcher = actionDispatcher;
    }
}
