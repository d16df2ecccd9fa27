// Stand-in for okhttp3.logging.HttpLoggingInterceptor under the renamed name the app graphs use: the
// shortened cj.a_2 interceptor with the (logger, defaults) constructor, Level and the level field that
// app/di/AppComponent.java sets; each call hands on to the real interceptor at that level.
package http;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class Dispatcher extends cj.a_2 {
    public enum Level { NONE, BASIC, HEADERS, BODY }

    public Level level = Level.NONE;

    /** The logger is the real interceptor's default one when null is passed. */
    public Dispatcher(HttpLoggingInterceptor.Logger logger, int defaults) {
        super(logger == null ? new HttpLoggingInterceptor() : new HttpLoggingInterceptor(logger));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        real.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()));
        return super.intercept(chain);
    }
}
