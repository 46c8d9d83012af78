/*
 * The same retryWhen handler as RetryWithBackoff, written for RxJava 3 Flowable. Each error maps
 * either to a Flowable timer, which triggers a resubscription, or, past maxRetries, to
 * Flowable.error, which ends the stream. Unlike that class, it can also use a fixed delay through
 * withDelay.
 */
package lt.bradavo.tamo.api;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

public class RetryWithBackoffV2 implements Function<Flowable<? extends Throwable>, Flowable<?>> {

    private final int maxRetries;

    private final long delayMillis;

    private int retryCount;

    private RetryWithBackoffV2(int maxRetries){
        this.maxRetries = maxRetries;
        this.delayMillis=0;
        this.retryCount = 0;
    }

    private RetryWithBackoffV2(int maxRetries, long delayMillis){
        this.maxRetries = maxRetries;
        this.delayMillis=delayMillis;
        this.retryCount = 0;
    }

    public static RetryWithBackoffV2 withMaxRetries(int maxRetries){
        return new RetryWithBackoffV2(maxRetries);
    }

    /**
     * A delay of 0 means no fixed delay, so withDelay(n, 0) behaves like withMaxRetries(n). For
     * example, withDelay(5, 500) waits 500 ms before each of five retries.
     */
    public static RetryWithBackoffV2 withDelay(int maxRetries, long delay){
        return new RetryWithBackoffV2(maxRetries, delay);
    }

    // Quadratic backoff in milliseconds unless a fixed delay was given
    private long computeDelay(){
        return delayMillis == 0 ? (long) (Math.pow(retryCount, 2) * 1000) : delayMillis;
    }

    @Override
    public Flowable<?> apply(Flowable<? extends Throwable> source) throws Throwable {
        return source.flatMap(new Function<Throwable, Publisher<?>>() {
            @Override
            public Publisher<?> apply(Throwable error) throws Throwable {
                if (++retryCount <= maxRetries) {
                    return Flowable.timer(computeDelay(), TimeUnit.MILLISECONDS);
                }
                return Flowable.error(error);
            }
        });
    }
}
