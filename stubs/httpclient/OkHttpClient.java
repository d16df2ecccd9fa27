// Stand-in for okhttp3.OkHttpClient and OkHttpClient.Builder (final) under the renamed names the SDK's
// sync API provider uses; extends the real client, built from the builder, which hands each setting on
// to a real Builder.
package httpclient;

import java.util.concurrent.TimeUnit;
import okhttp3.Interceptor;

public class OkHttpClient extends okhttp3.OkHttpClient {
    public OkHttpClient(OkHttpClientBuilder builder) {
        super(builder.real);
    }

    public static final class OkHttpClientBuilder {
        final okhttp3.OkHttpClient.Builder real = new okhttp3.OkHttpClient.Builder();

        public OkHttpClientBuilder addInterceptor(Interceptor interceptor) {
            real.addInterceptor(interceptor);
            return this;
        }

        public OkHttpClientBuilder connectTimeout(long timeout, TimeUnit unit) {
            real.connectTimeout(timeout, unit);
            return this;
        }

        public OkHttpClientBuilder readTimeout(long timeout, TimeUnit unit) {
            real.readTimeout(timeout, unit);
            return this;
        }
    }
}
