// Stand-in for retrofit2.Retrofit (final) and Retrofit.Builder under the shortened names the code uses;
// the builder's public fields mirror Retrofit.Builder's (b = call factory, d = converter factories,
// e = call adapter factories) and b() builds a real Retrofit.
package ik;

import java.util.ArrayList;
import java.util.List;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class z_2 {
    private final Retrofit real;

    z_2(Retrofit real) {
        this.real = real;
    }

    // create
    public <T> T b(Class<T> service) {
        return real.create(service);
    }

    public static final class b_2 {
        private String baseUrl;
        public okhttp3.Call.Factory b;
        public final List<Converter.Factory> d = new ArrayList<>();
        public final List<CallAdapter.Factory> e = new ArrayList<>();

        public b_2() {
        }

        // baseUrl
        public b_2 a(String url) {
            this.baseUrl = url;
            return this;
        }

        // build
        public z_2 b() {
            Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl);
            if (b != null) {
                builder.callFactory(b);
            }
            for (Converter.Factory factory : d) {
                builder.addConverterFactory(factory);
            }
            for (CallAdapter.Factory factory : e) {
                builder.addCallAdapterFactory(factory);
            }
            return new z_2(builder.build());
        }
    }
}
