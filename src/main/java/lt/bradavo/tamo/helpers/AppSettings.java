package lt.bradavo.tamo.helpers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Observable;

import lt.bradavo.tamo.AppDefaults;
import lt.bradavo.tamo.data.cache.SettingsRepository;
import lt.bradavo.tamo.models.other.KeyValue;

public class AppSettings {
    private final SettingsRepository settings;

    public AppSettings(SettingsRepository settings) {
        this.settings = settings;
    }

    private Integer toIntOrDefault(int defaultValue, String value) {
        return parseIntOrDefault(value, defaultValue);
    }

    private int parseIntOrDefault(String value, int defaultValue) {
        // Only null falls back to the default; a non-numeric string throws NumberFormatException,
        // which getIntSettingValue turns into completion.
        return value != null ? Integer.parseInt(value) : defaultValue;
    }

    public LiveData<Integer> getDisplayTimeGap() {
        return getIntSetting("app.events.display_time_gap", AppDefaults.displayTimeGap);
    }

    public LiveData<Integer> getIntSetting(String key, int defaultValue) {
        // LATEST keeps only the newest value when the observer falls behind.
        return LiveDataReactiveStreams.fromPublisher(getIntSettingValue(key, defaultValue).toFlowable(BackpressureStrategy.LATEST));
    }

    public Observable<Integer> getIntSettingValue(String key, int defaultValue) {
        // Any error ends the stream quietly, so observers just stop receiving updates.
        return getStringSetting(key).map(v -> toIntOrDefault(defaultValue, v)).onErrorComplete();
    }

    public Observable<String> getStringSetting(String key) {
        return settings.settings().map(list -> KeyValue.getValue(list, key)).onErrorComplete();
    }
}
