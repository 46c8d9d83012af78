package lt.bradavo.tamo.api;

import j.a.a.b.i_2;
import j.a.a.f.n_2;

import java.util.concurrent.TimeUnit;

import p.c.a;

/**
 * Same retry rule as RetryWithBackoff for the other stream library, with an added option for a
 * fixed delay.
 */
public class RetryWithBackoffV2 implements n_2<i_2<? extends Throwable>, i_2<?>> {

    private final int maxRetries;

    private final long delayMillis;

    /**
     * Shared by every subscription that uses this instance and never reset, so the retry budget is
     * spent only once.
     */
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
     * A delay of 0 is the same as no fixed delay and gives quadratic backoff.
     */
    public static RetryWithBackoffV2 withDelay(int maxRetries, long delay){
        return new RetryWithBackoffV2(maxRetries, delay);
    }

    // Quadratic backoff in milliseconds unless a fixed delay was given
    private long computeDelay(){
        // With retryCount at 1, 2 and 3 this gives waits of 1000, 4000 and 9000 ms; any non-zero
        // delayMillis is used for every retry.
        return delayMillis == 0 ? (long) (Math.pow(retryCount, 2) * 1000) : delayMillis;
    }

    @Override
    public i_2<?> apply(i_2<? extends Throwable> source) throws Throwable {
        return source.u(new n_2<Throwable, a<?>>() {
            @Override
            public a<?> apply(Throwable error) throws Throwable {
                // Pre-increment lets maxRetries retries happen before the error is passed on.
                if (++retryCount <= maxRetries) {
                    return i_2.W(computeDelay(), TimeUnit.MILLISECONDS);
                }
                return i_2.q(error);
            }
        });
    }
}
