/*
 * Keeps the global key-value settings in a BehaviorRelay backed by AppPreferences. settings()
 * seeds the relay from stored settings, then either returns it or starts a network refresh;
 * refresh results are saved to preferences and pushed to the relay.
 */
package lt.bradavo.tamo.data.cache;

import com.jakewharton.rxrelay3.BehaviorRelay;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;
import java.util.List;

import lt.bradavo.tamo.api.ContentApi;
import lt.bradavo.tamo.helpers.AppPreferences;
import lt.bradavo.tamo.models.other.KeyValue;
import lt.bradavo.tamo.models.response.GlobalSettingsResponse;

public class SettingsRepository extends CachedRepository {
    private final ContentApi api;
    private final AppPreferences prefs;
    /**
     * Created with an empty default, so it always has a value and getValue never returns null.
     */
    private final BehaviorRelay <List<KeyValue>> settingsSubject = BehaviorRelay.createDefault(Collections.emptyList());
    private boolean loading = false;

    public SettingsRepository(ContentApi api, AppPreferences prefs) {
        this.api = api;
        this.prefs = prefs;
    }

    public synchronized Observable<List<KeyValue>> settings() {
        if (settingsSubject.getValue().isEmpty() && readStoredSettings() != null) {
            storeSettings(readStoredSettings());
        }

        // hasValue is always true, so this returns the relay while a refresh runs or whenever
        // preferences hold settings.
        if (loading || (hasStoredSettings() && settingsSubject.hasValue())) {
            return settingsSubject;
        }
        return refreshSettings();
    }

    public Observable<List<KeyValue>> refreshSettings() {
        setLoading(true);
        // The call is fire and forget: a failure becomes an empty list, which storeSettings
        // ignores, so the relay keeps its last value; loading resets on the main thread when the
        // call ends.
        api.getSettings(prefs.getAuthorizationHeader())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .map(GlobalSettingsResponse::getSettings)
                .onErrorReturnItem(Collections.emptyList())
                .doOnTerminate(this::finishLoading)
                .doOnSuccess(this::storeSettings)
                .subscribe();
        return settingsSubject;
    }

    private void finishLoading() throws Throwable {
        setLoading(false);
    }

    private void storeSettings(List<KeyValue> settings) {
        if (settings != null && !settings.isEmpty()) {
            prefs.setGlobalSettings(settings);
            settingsSubject.accept(settings);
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
