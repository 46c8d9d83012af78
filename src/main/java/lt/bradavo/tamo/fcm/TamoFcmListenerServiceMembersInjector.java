/*
 * Lets injection code set the service's package-private fields one at a time; each setter only
 * assigns its argument.
 */
package lt.bradavo.tamo.fcm;

import lt.bradavo.tamo.api.FlagStore;
import lt.bradavo.tamo.helpers.AppPreferences;

/**
 * Static setters for TamoFcmListenerService's fields.
 */
public final class TamoFcmListenerServiceMembersInjector {
    public static void injectFlagStore(TamoFcmListenerService instance, FlagStore flagStore) {
        instance.flagStore = flagStore;
    }

    public static void injectAppPreferences(TamoFcmListenerService instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }
}
