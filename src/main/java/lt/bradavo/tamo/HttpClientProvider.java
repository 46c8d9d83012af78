package lt.bradavo.tamo;

import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * The one HTTP client every service client shares.
 */
public final class HttpClientProvider {
    /**
     * One timeout, in seconds, for connect, read and write alike.
     */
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

    /**
     * The shared client for one service: requests to the address the service was built with go to
     * the address the settings hold at that moment, so that addresses saved on the developer tools
     * screen apply to the next request.
     */
    public static OkHttpClient following(OkHttpClient client, String builtWith, Supplier<String> current) {
        // Parsed once. HttpUrl.get throws on a malformed address, so a bad value fails when the
        // client is built.
        HttpUrl initial = HttpUrl.get(builtWith);
        return client.newBuilder().addInterceptor(chain -> {
            HttpUrl url = chain.request().url();
            // Read on every request, so an address saved since building applies at once. Only
            // requests to the built-with host and port are redirected; path and query stay.
            HttpUrl now = HttpUrl.get(current.get());
            if (url.host().equals(initial.host()) && url.port() == initial.port()) {
                url = url.newBuilder().scheme(now.scheme()).host(now.host()).port(now.port()).build();
            }
            return chain.proceed(chain.request().newBuilder().url(url).build());
        }).build();
    }
}
