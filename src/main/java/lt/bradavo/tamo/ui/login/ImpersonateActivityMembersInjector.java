package lt.bradavo.tamo.ui.login;

import lt.bradavo.tamo.api.TamoApi;
import lt.bradavo.tamo.utils.dispatcher.ActionDispatcher;

/**
 * Static setters for ImpersonateActivity's own fields (the BaseActivity ones are set by
 * ActivityFieldInjector).
 */
public final class ImpersonateActivityMembersInjector {
    /**
     * Writes the package-private field directly, so this class must stay in the activity's
     * package.
     */
    public static void injectTamoApi(ImpersonateActivity instance, TamoApi tamoApi) {
        instance.tamoApi = tamoApi;
    }

    /**
     * Same direct assignment, since the field has no setter.
     */
    public static void injectActionDispatcher(ImpersonateActivity instance, ActionDispatcher actionDispatcher) {
        instance.actionDispatcher = actionDispatcher;
    }
}
