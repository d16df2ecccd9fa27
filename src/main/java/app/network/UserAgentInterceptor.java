package app.network;

import collections.EmptyMap;
import collections.MapsKt;

import intrinsics.Intrinsics;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import okhttp.Headers;
import okhttp.HttpUrl;
import okhttp.Interceptor;
import okhttp.Request;
import okhttp.RequestBody;
import okhttp.Response;

import okhttpchain.RealInterceptorChain;

import okhttputil.Util;

import state.StateTable;

/**
 * Adds a User-Agent header to every outgoing request.
 */
public final class UserAgentInterceptor implements Interceptor {
    public final StateTable userAgentProvider;

    public UserAgentInterceptor(StateTable stateTable) {
        this.userAgentProvider = stateTable;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain requestChain = (RealInterceptorChain) chain;
        Request request = requestChain.request;
        Objects.requireNonNull(request);
        new LinkedHashMap();
        HttpUrl httpUrl = request.url;
        String str = request.method;
        RequestBody requestBody = request.body;
        // Tags are copied so the rebuilt request does not share the original's map.
        Map linkedHashMap = request.tags.isEmpty() ? new LinkedHashMap() : MapsKt.toMutableMap(request.tags);
        Headers.Builder headersBuilder = request.headers.newBuilder();
        String str2 = ((UserAgent) this.userAgentProvider.value).userAgent;
        Intrinsics.checkNotNullParameter(str2, "value");
        // set replaces any User-Agent already on the request and does not add a second one.
        headersBuilder.set("User-Agent", str2);
        if (httpUrl != null) {
            Headers headers = headersBuilder.build();
            byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
            // Rebuilds the request with the same url, method and body, and tags frozen into an
            // unmodifiable copy.
            Map unmodifiableMap = linkedHashMap.isEmpty() ? EmptyMap.INSTANCE : Collections.unmodifiableMap(new LinkedHashMap(linkedHashMap));
            Intrinsics.checkNotNullExpressionValue(unmodifiableMap, "Collections.unmodifiableMap(LinkedHashMap(this))");
            return requestChain.proceed(new Request(httpUrl, str, headers, requestBody, unmodifiableMap));
        }
        throw new IllegalStateException("url == null".toString());
    }
}
