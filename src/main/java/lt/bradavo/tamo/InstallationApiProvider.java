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
 * The push-installation client. Its address is fixed: the local server the preferences default
 * to.
 */
public final class InstallationApiProvider {
    public static final String BASE_URL = AppPreferences.DEFAULT_SERVER_URL;

    private InstallationApiProvider() {
    }

    public static InstallationApi provide(OkHttpClient client, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(InstallationApi.class);
    }
}
