package lt.bradavo.tamo.data.cache;

import g.e.b.b;

import j.a.a.b.o_2;

import java.util.Collections;
import java.util.List;

import lt.bradavo.tamo.api.TamoApi;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.models.other.KeyValue;
import lt.bradavo.tamo.models.response.GlobalSettingsResponse;

public class SettingsRepository extends CachedRepository {
    private final TamoApi api;
    private final AppPreferences prefs;
    private final b <List<KeyValue>> settingsSubject = b.d(Collections.emptyList());
    private boolean loading = false;

    public SettingsRepository(TamoApi api, AppPreferences prefs) {
        this.api = api;
        this.prefs = prefs;
    }

    /**
     * Seeds the subject from stored settings the first time, then fetches only when nothing is
     * stored and no load is running.
     */
    public synchronized o_2<List<KeyValue>> settings() {
        if (!settingsSubject.f() && readStoredSettings() != null) {
            storeSettings(readStoredSettings());
        }

        if (loading || (hasStoredSettings() && settingsSubject.f())) {
            return settingsSubject;
        }
        return refreshSettings();
    }

    /**
     * The loading flag blocks a second fetch until this one ends; an empty or failed result is not
     * stored, so the last value stays.
     */
    public o_2<List<KeyValue>> refreshSettings() {
        setLoading(true);
        api.getSettings(prefs.getAuthorizationHeader())
                .v(j.a.a.l.a.b())
                .o(j.a.a.a.b.b.b())
                .n(GlobalSettingsResponse::getSettings)
                .q(Collections.emptyList())
                .i(this::finishLoading)
                .h(this::storeSettings)
                .s();
        return settingsSubject;
    }

    private void finishLoading() throws Throwable {
        setLoading(false);
    }

    /**
     * Empty or null lists are ignored, so an empty server reply never overwrites settings.
     */
    private void storeSettings(List<KeyValue> settings) {
        if (settings != null && !settings.isEmpty()) {
            prefs.setGlobalSettings(settings);
            settingsSubject.a(settings);
        }
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
    }

    private List<KeyValue> readStoredSettings() {
        return prefs.getGlobalSettings();
    }

    private boolean hasStoredSettings() {
        return prefs.hasGlobalSettings();
    }
}
