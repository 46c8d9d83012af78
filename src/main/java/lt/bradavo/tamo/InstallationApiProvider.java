/*
 * Builds the push-installation service's Retrofit client on the service URL in the preferences,
 * with the shared HTTP client and the app's Gson.
 */
package lt.bradavo.tamo;

import com.google.gson.Gson;

import lt.bradavo.tamo.api.InstallationApi;
import lt.bradavo.tamo.helpers.AppPreferences;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The push-installation client, on the service URL the preferences hold; a saved
 * address applies to the next request.
 */
public final class InstallationApiProvider {
    /**
     * Private, so the class serves only as a holder of the static factory.
     */
    private InstallationApiProvider() {
    }

    public static InstallationApi provide(AppPreferences preferences, OkHttpClient client, Gson gson) {
        // The service URL fixes the base and the host the interceptor rewrites. Each request then
        // takes the address getServiceUrl returns at that moment. Registering the RxJava 1 and
        // RxJava 3 adapters lets InstallationApi methods return either library's types.
        return new Retrofit.Builder()
                .baseUrl(preferences.getServiceUrl())
                .client(HttpClientProvider.following(client, preferences.getServiceUrl(), preferences::getServiceUrl))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(InstallationApi.class);
    }
}
