package lt.bradavo.tamo.api;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Thread switching for Observable streams: RetryTransformers without the retries.
 */
public class RxSchedulers {

    /**
     * Subscribes on Schedulers.io() and delivers on AndroidSchedulers.mainThread().
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        // Use with compose(). The source runs on io and the subscriber's callbacks run on the main
        // thread, where views can be touched.
        return source -> source
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
