/*
 * Sets TamoApplication's package-private injected fields, one static method per field, so
 * injection code can assign them from outside the instance.
 */
package lt.bradavo.tamo;

import io.realm.RealmConfiguration;

import lt.bradavo.tamo.data.cache.SettingsRepository;
import lt.bradavo.tamo.helpers.AppPreferences;

/**
 * Static setters for TamoApplication's fields.
 */
public final class TamoApplication_MembersInjector {
    /**
     * Plain assignment with no checks: a null argument leaves the field null.
     */
    public static void injectRealmConfiguration(TamoApplication instance, RealmConfiguration realmConfiguration) {
        instance.realmConfiguration = realmConfiguration;
    }

    public static void injectAppPreferences(TamoApplication instance, AppPreferences appPreferences) {
        instance.appPreferences = appPreferences;
    }

    public static void injectSettingsRepository(TamoApplication instance, SettingsRepository settingsRepository) {
        instance.settingsRepository = settingsRepository;
    }
}
