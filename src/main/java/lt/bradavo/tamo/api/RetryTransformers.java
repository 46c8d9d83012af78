package lt.bradavo.tamo.api;

import r.e_2;
import r.m.c.a;

/**
 * Holds one shared transformer that adds retries and thread switching to e_2 streams.
 */
public class RetryTransformers {

    /**
     * Built once, so every caller shares the single RetryWithBackoff inside it, along with its
     * retry count and budget.
     */
    private static e_2.c retryTransformer = createRetryTransformer();

    @SuppressWarnings("unchecked")
    public static <T> e_2.c<T, T> getRetryTransformer(){
        return retryTransformer;
    }

    @SuppressWarnings("unchecked")
    private static <T> e_2.c<T, T> createRetryTransformer() {
        // Retries up to 3 times, runs the subscription on the r.s.a.c() scheduler and delivers
        // results on a.b().
        return source -> source.t(RetryWithBackoff
                .withMaxRetries(3))
                .x(r.s.a.c())
                .p(a.b());
    }

}
