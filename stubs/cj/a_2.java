// Stand-in for okhttp3.logging.HttpLoggingInterceptor under the shortened name the code uses (the real
// class is final); an Interceptor that hands each call on to a real HttpLoggingInterceptor.
package cj;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class a_2 implements Interceptor {
    protected final HttpLoggingInterceptor real;

    public a_2() {
        this(new HttpLoggingInterceptor());
    }

    public a_2(HttpLoggingInterceptor real) {
        this.real = real;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return real.intercept(chain);
    }
}
