package lt.bradavo.tamo.data.cache;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.n_2;

import j.a.a.b.i_2;

import java.time.ZonedDateTime;
import java.util.concurrent.TimeUnit;

import lt.bradavo.tamo.helpers.DateUtils;

public class TimeProvider {
    private final i_2<ZonedDateTime> ticker;

    /**
     * One shared clock that emits the current time every 20 seconds to all observers.
     */
    public TimeProvider() {
        this.ticker = i_2.z(20, TimeUnit.SECONDS)
                .B(tick -> tickCurrentTime(tick))
                .H()
                .K()
                .a0();
    }

    private ZonedDateTime tickCurrentTime(Long tick) throws Throwable {
        return currentTime();
    }

    private ZonedDateTime currentTime() {
        return DateUtils.getNow();
    }

    public i_2<ZonedDateTime> observe() {
        return ticker;
    }

    public LiveData<ZonedDateTime> observeLive() {
        return n_2.a(observe());
    }
}
