package lt.bradavo.tamo.api;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Holds one shared transformer that adds retries and thread switching to Observable streams.
 */
public class RetryTransformers {

    /**
     * Built once, so every caller shares the single RetryWithBackoff inside it, along with its
     * retry count and budget.
     */
    private static Observable.Transformer retryTransformer = createRetryTransformer();

    @SuppressWarnings("unchecked")
    public static <T> Observable.Transformer<T, T> getRetryTransformer(){
        return retryTransformer;
    }

    /**
     * Same shared transformer as getRetryTransformer.
     */
    public static <T> Observable.Transformer<T, T> create() {
        return getRetryTransformer();
    }

    @SuppressWarnings("unchecked")
    private static <T> Observable.Transformer<T, T> createRetryTransformer() {
        // Retries up to 3 times, runs the subscription on the Schedulers.io() scheduler and delivers
        // results on AndroidSchedulers.mainThread().
        return source -> source.retryWhen(RetryWithBackoff
                .withMaxRetries(3))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
