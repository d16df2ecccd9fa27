/*
 * Builds the networking objects lazily: a UserAgent, the encrypted preference store, a Retrofit
 * ApiService on an OkHttp client, a FileDownloader over that service, and a Moshi instance.
 * Resolving apiRepository forces apiService, which in turn forces the UserAgent. The interceptor
 * list is captured by the lambda and used only at that point.
 */
package app.ml.modules;

import android.content.Context;

import app.files.FileDownloader;
import app.network.ApiService;
import app.network.UserAgent;
import app.network.UserAgentInterceptor;
import com.squareup.moshi.Moshi;
import kotlin.Lazy;
import kotlin.LazyKt;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import preferences.PreferenceStore;
import retrofit2.Retrofit;
import app.network.ApiClient;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class NetworkModule {
    public final Lazy<UserAgent> client;
    public final Lazy<PreferenceStore> encryptedPrefs;
    public final Lazy<ApiService> apiService;
    public final Lazy<FileDownloader> apiRepository;
    public final Lazy<Moshi> moshi;

    public NetworkModule(Context context, List<? extends Interceptor> interceptors) {
        client = LazyKt.lazy(new ClientProvider(context));
        encryptedPrefs = LazyKt.lazy(new EncryptedPrefsProvider(context));
        apiService = LazyKt.lazy(() -> {
            ApiClient apiClient = new ApiClient(client.getValue(), interceptors);
            // Read when apiService is first resolved. Retrofit rejects a base URL whose path does
            // not end in a slash, so an override must keep the trailing slash.
            apiClient.serverBaseUrl = System.getProperty("calsara.url.mlapi", "https://api.service.example/");
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            String serverBaseUrl = (String) apiClient.serverBaseUrl;
            retrofitBuilder.baseUrl(serverBaseUrl);
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            // Thirty-second connect and read timeouts; the write timeout keeps OkHttp's default.
            clientBuilder.connectTimeout(30L, unit);
            clientBuilder.readTimeout(30L, unit);
            clientBuilder.addInterceptor(new UserAgentInterceptor(apiClient));
            // Caller-supplied interceptors run after the user agent interceptor
            Iterator iterator = ((List) apiClient.interceptors).iterator();
            while (iterator.hasNext()) {
                clientBuilder.addInterceptor((Interceptor) iterator.next());
            }
            retrofitBuilder.client(clientBuilder.build());
            // Retrofit builds a dynamic proxy for the ApiService interface. The lazy caches it, so
            // one client and one proxy serve the whole module.
            return retrofitBuilder.build().create(ApiService.class);
        });
        apiRepository = LazyKt.lazy(() -> new FileDownloader(apiService.getValue()));
        moshi = LazyKt.lazy(MoshiProvider.INSTANCE);
    }
}
