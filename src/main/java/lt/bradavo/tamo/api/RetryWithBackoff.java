/*
 * A retryWhen handler for RxJava 1. It turns each upstream error into one of two things. Until
 * maxRetries is used up, the error becomes a timer, and retryWhen resubscribes when the timer
 * fires. After that, the error is passed on and ends the stream. The count is kept on the instance
 * and only ever increases.
 */
package lt.bradavo.tamo.api;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class RetryWithBackoff implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private final int maxRetries;

    private final long delayMillis;

    private int retryCount;

    private RetryWithBackoff(int maxRetries){
        this.maxRetries = maxRetries;
        this.delayMillis=0;
        this.retryCount = 0;
    }

    public static RetryWithBackoff withMaxRetries(int maxRetries){
        return new RetryWithBackoff(maxRetries);
    }

    // Quadratic backoff in milliseconds unless a fixed delay was given
    private long computeDelay(){
        // delayMillis is always 0 in this class, so the wait is retryCount squared seconds: 1000,
        // 4000 and 9000 ms for retries 1 to 3.
        return delayMillis == 0 ? (long) (Math.pow(retryCount, 2) * 1000) : delayMillis;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> errors) {
        return errors.flatMap(new Func1<Throwable, Observable<?>>() {
            @Override
            public Observable<?> call(Throwable error) {
                // The pre-increment counts this error first. With maxRetries 3, the fourth error
                // fails the test and becomes the stream's error.
                if (++retryCount <= maxRetries) {
                    return Observable.timer(computeDelay(), TimeUnit.MILLISECONDS);
                }
                return Observable.error(error);
            }
        });
    }
}
