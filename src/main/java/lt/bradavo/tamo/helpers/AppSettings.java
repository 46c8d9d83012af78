/*
 * Reads integer and string settings from the repository's stream of key-value lists, looking up
 * one key in each emitted list. getIntSettingValue parses the value and falls back to a default.
 * getIntSetting exposes that stream as LiveData, which subscribes while it has active observers
 * and keeps only the latest value under backpressure.
 */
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
        // Null or a non-numeric string falls back to the default.
        if (value == null) {
            return defaultValue;
        }
        try {
            // Example: "42" gives 42 and "-7" gives -7, but " 42" with a leading space throws and
            // yields the default.
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public LiveData<Integer> getDisplayTimeGap() {
        return getIntSetting("app.events.display_time_gap", AppDefaults.displayTimeGap);
    }

    public LiveData<Integer> getIntSetting(String key, int defaultValue) {
        return LiveDataReactiveStreams.fromPublisher(getIntSettingValue(key, defaultValue).toFlowable(BackpressureStrategy.LATEST));
    }

    public Observable<Integer> getIntSettingValue(String key, int defaultValue) {
        // onErrorComplete turns an upstream error into plain completion, so subscribers see the
        // stream end without an error.
        return settings.settings().map(list -> toIntOrDefault(defaultValue, KeyValue.getValue(list, key))).onErrorComplete();
    }

    public Observable<String> getStringSetting(String key) {
        return settings.settings().map(list -> KeyValue.getValue(list, key)).onErrorComplete();
    }
}
