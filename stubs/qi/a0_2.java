// Stand-in for okhttp3.OkHttpClient under the shortened name the code uses; extends the real client,
// built from a_2, which stands for OkHttpClient.Builder (final) and hands on to a real Builder:
// a addInterceptor, b connectTimeout, c readTimeout.
package qi;

import java.util.concurrent.TimeUnit;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class a0_2 extends OkHttpClient implements okhttp3.Call.Factory {
    public a0_2(a_2 builder) {
        super(builder.real);
    }

    public static final class a_2 {
        final OkHttpClient.Builder real = new OkHttpClient.Builder();

        public a_2() {
        }

        public a_2 a(Interceptor interceptor) {
            real.addInterceptor(interceptor);
            return this;
        }

        public a_2 b(long timeout, TimeUnit unit) {
            real.connectTimeout(timeout, unit);
            return this;
        }

        public a_2 c(long timeout, TimeUnit unit) {
            real.readTimeout(timeout, unit);
            return this;
        }
    }
}
