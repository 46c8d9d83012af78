/*
 * Builds the content service's Retrofit client from three inputs: the server URL in the
 * preferences, the shared HTTP client and the app's Gson.
 */
package lt.bradavo.tamo;

import com.google.gson.Gson;

import lt.bradavo.tamo.api.ContentApi;
import lt.bradavo.tamo.helpers.AppPreferences;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The content-service client, on the server URL the preferences hold; a saved
 * address applies to the next request.
 */
public final class ContentApiProvider {

    /**
     * Private, so the class only holds the static factory.
     */
    private ContentApiProvider() {
    }

    public static ContentApi provide(AppPreferences preferences, OkHttpClient client, Gson gson) {
        // getServerUrl is read twice at build time: once as the base URL and once as the host and
        // port the interceptor matches. The method reference is then read again on every request.
        // Both RxJava call adapters are registered, so interface methods may return either
        // library's reactive types.
        return new Retrofit.Builder()
                .baseUrl(preferences.getServerUrl())
                .client(HttpClientProvider.following(client, preferences.getServerUrl(), preferences::getServerUrl))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(ContentApi.class);
    }
}
