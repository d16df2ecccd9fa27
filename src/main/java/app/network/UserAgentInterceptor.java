/*
 * OkHttp interceptor that rebuilds each outgoing request with its User-Agent header set to the
 * string held by the provider's value. The rebuilt request keeps the original URL, method, body,
 * other headers and tags, and is then passed down the chain. The provider's value must be a
 * UserAgent, or the cast fails on every request.
 */
package app.network;

import collections.EmptyMap;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okhttp3.internal.http.RealInterceptorChain;

import okhttp3.internal.Util;

public final class UserAgentInterceptor implements Interceptor {
    public final ApiClient userAgentProvider;

    public UserAgentInterceptor(ApiClient stateTable) {
        this.userAgentProvider = stateTable;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // The cast requires the chain to be OkHttp's own implementation; any other Chain fails
        // with ClassCastException.
        RealInterceptorChain requestChain = (RealInterceptorChain) chain;
        Request request = requestChain.request();
        Objects.requireNonNull(request);
        new LinkedHashMap();
        HttpUrl httpUrl = request.url();
        String str = request.method();
        RequestBody requestBody = request.body();
        // Tags are copied into a fresh mutable map so the original request's tag map is left as it
        // was; a request with no tags gets an empty map.
        Map linkedHashMap = request.getTags$okhttp().isEmpty() ? new LinkedHashMap() : MapsKt.toMutableMap(request.getTags$okhttp());
        Headers.Builder headersBuilder = request.headers().newBuilder();
        String str2 = ((UserAgent) this.userAgentProvider.value).userAgent;
        Intrinsics.checkNotNullParameter(str2, "value");
        // set replaces every existing User-Agent value instead of adding a second one.
        headersBuilder.set("User-Agent", str2);
        if (httpUrl != null) {
            Headers headers = headersBuilder.build();
            byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
            // With no tags, the shared empty map is reused. Otherwise the copy is wrapped
            // read-only, so the new request cannot be changed through it.
            Map unmodifiableMap = linkedHashMap.isEmpty() ? EmptyMap.INSTANCE : Collections.unmodifiableMap(new LinkedHashMap(linkedHashMap));
            Intrinsics.checkNotNullExpressionValue(unmodifiableMap, "Collections.unmodifiableMap(LinkedHashMap(this))");
            return requestChain.proceed(new Request(httpUrl, str, headers, requestBody, unmodifiableMap));
        }
        throw new IllegalStateException("url == null".toString());
    }
}
