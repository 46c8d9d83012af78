/*
 * Caches network results per integer key in BehaviorRelays, so each subscriber gets the latest
 * value and late subscribers get it replayed. cached() starts a fetch when the key has no recent
 * load or a refresh is forced, pushes results into the key's relay and returns that relay. Each
 * instance registers its maps in static lists so clearAll can empty every repository at once.
 */
package lt.bradavo.tamo.data.cache;

import com.jakewharton.rxrelay3.BehaviorRelay;
import com.jakewharton.rxrelay3.Relay;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lt.bradavo.tamo.models.response.StatusResponse;

public abstract class CachedRepository {
    /**
     * Each constructed repository appends its maps here, and nothing removes them.
     */
    private static final List<Map<Integer, BehaviorRelay>> subjectCaches = new ArrayList<>();
    private static final List<Map<Integer, Long>> timestampCaches = new ArrayList<>();
    private final Map<Integer, BehaviorRelay> cache;
    private final Map<Integer, Long> lastLoaded;

    public CachedRepository() {
        cache = new HashMap<>();
        lastLoaded = new HashMap<>();
        subjectCaches.add(cache);
        timestampCaches.add(lastLoaded);
    }

    public static void clearAll() {
        for (Map<Integer, BehaviorRelay> map : subjectCaches) {
            if (map != null) {
                map.clear();
            }
        }
        for (Map<Integer, Long> lastLoadedMap : timestampCaches) {
            if (lastLoadedMap != null) {
                lastLoadedMap.clear();
            }
        }
    }

    protected synchronized <T> Flowable <T> cached(int key, ResponseFetcher<T> fetcher, boolean forceFetch) {
        BehaviorRelay subject = subjectFor(key);
        // The method is synchronized and markLoaded follows at once, so a second call within the
        // ttl reuses the relay instead of fetching again.
        if (!isFresh(key) || forceFetch) {
            // Errors end the fetch quietly and leave the relay's last value in place; the load
            // time is recorded when the fetch starts, not when it succeeds.
            fetcher.fetch(subject).doOnNext(subject::accept).onErrorComplete().subscribe();
            markLoaded(key);
        }

        return subject.toFlowable(BackpressureStrategy.LATEST);
    }

    protected <T extends StatusResponse> Single<T> checkResponse(T response) {
        if (response.isSuccessful()) {
            return Single.just(response);
        }
        return Single.error(new RuntimeException(response.getErrors().toString()));
    }

    protected int hashKey(Object... args) {
        // Sums hash codes and skips nulls, so argument order does not matter: (A, "x", "y") and
        // (A, "y", "x") give one key.
        int key = 0;
        for (Object arg : args) {
            if (arg != null) {
                key += arg.hashCode();
            }
        }
        return key;
    }

    protected <T> BehaviorRelay <T> subjectFor(int key) {
        if (!cache.containsKey(key)) {
            cache.put(key, BehaviorRelay.create());
        }
        return cache.get(key);
    }

    protected boolean isFresh(int key) {
        // A key loaded at 1,000 with ttl 60,000 stays fresh while the current time is below
        // 61,000.
        return lastLoaded.containsKey(key) && lastLoaded.get(key).longValue() + ttl(key) > System.currentTimeMillis();
    }

    protected void markLoaded(int key) {
        lastLoaded.put(key, System.currentTimeMillis());
    }

    protected int ttl(int key) {
        return 60000;
    }

    interface ResponseFetcher<T> {
        Observable<T> fetch(Relay<T> request);
    }
}
