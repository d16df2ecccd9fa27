package app.network;

import java.util.List;

import okhttp3.Interceptor;

/**
 * What the ML API client is built from (app.ml.modules.NetworkModule): the user agent its requests
 * carry (UserAgentInterceptor), the caller's extra interceptors and the server's base address.
 */
public final class ApiClient {
    public final UserAgent value;
    public final List<? extends Interceptor> interceptors;
    public String serverBaseUrl;

    public ApiClient(UserAgent value, List<? extends Interceptor> interceptors) {
        this.value = value;
        this.interceptors = interceptors;
    }
}
