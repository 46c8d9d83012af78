/*
 * Emits the current time every 20 seconds through one shared ticker. publish().autoConnect()
 * starts the interval at the first subscriber and shares it, so later subscribers see only later
 * ticks, and the first tick comes 20 seconds after connecting. observeLive adapts the same stream
 * to LiveData.
 */
package lt.bradavo.tamo.data.cache;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;

import io.reactivex.rxjava3.core.Flowable;

import java.time.ZonedDateTime;
import java.util.concurrent.TimeUnit;

import lt.bradavo.tamo.helpers.DateUtils;

public class TimeProvider {
    private final Flowable<ZonedDateTime> ticker;

    public TimeProvider() {
        this.ticker = Flowable.interval(20, TimeUnit.SECONDS)
                .map(tick -> tickCurrentTime(tick))
                .onBackpressureLatest()
                .publish()
                .autoConnect();
    }

    private ZonedDateTime tickCurrentTime(Long tick) throws Throwable {
        return currentTime();
    }

    private ZonedDateTime currentTime() {
        return DateUtils.getNow();
    }

    public Flowable<ZonedDateTime> observe() {
        return ticker;
    }

    public LiveData<ZonedDateTime> observeLive() {
        return LiveDataReactiveStreams.fromPublisher(observe());
    }
}
