// Stand-in for retrofit2.Retrofit (final) and Retrofit.Builder under the renamed names the SDK's sync API
// provider uses; the builder's public fields mirror Retrofit.Builder's (client, converter and call
// adapter factories) and build() makes a real Retrofit, to which create() hands on.
package restclient;

import java.util.ArrayList;
import java.util.List;
import retrofit2.CallAdapter;
import retrofit2.Converter;

public final class Retrofit {
    private final retrofit2.Retrofit real;

    Retrofit(retrofit2.Retrofit real) {
        this.real = real;
    }

    public <T> T create(Class<T> service) {
        return real.create(service);
    }

    public static final class RetrofitBuilder {
        private String baseUrl;
        public okhttp3.Call.Factory client;
        public final List<Converter.Factory> converterFactories = new ArrayList<>();
        public final List<CallAdapter.Factory> callAdapterFactories = new ArrayList<>();

        public RetrofitBuilder baseUrl(String url) {
            this.baseUrl = url;
            return this;
        }

        public Retrofit build() {
            retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder().baseUrl(baseUrl);
            if (client != null) {
                builder.callFactory(client);
            }
            for (Converter.Factory factory : converterFactories) {
                builder.addConverterFactory(factory);
            }
            for (CallAdapter.Factory factory : callAdapterFactories) {
                builder.addCallAdapterFactory(factory);
            }
            return new Retrofit(builder.build());
        }
    }
}
