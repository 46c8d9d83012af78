package lt.bradavo.tamo;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The one HTTP client every service client shares.
 */
public final class HttpClientProvider {
    private static final long TIMEOUT_SECONDS = 30;

    private HttpClientProvider() {
    }

    public static OkHttpClient provide() {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }
}
