/*
 * Turns the application context into either a launcher or a user agent string. The context is read
 * from its provider on every get() rather than held, and AppModule builds one instance of this
 * class per id it needs.
 */
package com.qualeren.sdk.internal.framework.di;

import android.content.Context;

import appcontext.ApplicationContextHolder;

import com.qualeren.sdk.internal.framework.api.UserAgentProvider;
import com.qualeren.sdk.internal.framework.route.ActivityIntentLauncher;

import javax.inject.Provider;

import java.util.Objects;

public final class ContextualProvider implements Provider {
    // 0 provides the activity launcher, any other value the user agent string.
    public final int bindingId;
    public final ApplicationContextHolder module;
    public final Provider<Context> contextProvider;

    public ContextualProvider(
        ApplicationContextHolder module,
        Provider contextProvider,
        int bindingId) {
        this.bindingId = bindingId;
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        // Any id other than 0 lands in the default branch, so ids 1 and 5 would both yield the
        // user agent.
        switch (bindingId) {
            case 0:
                {
                    Context context = contextProvider.get();
                    // A new launcher is built on each call; any sharing comes only from a cached
                    // wrapper around this provider.
                    return new ActivityIntentLauncher(context);
                }
            default:
                {
                    Context context = contextProvider.get();
                    String value = (String) new UserAgentProvider(context).userAgent.getValue();
                    // A null user agent throws NullPointerException with this message instead of
                    // reaching the caller.
                    Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
                    return value;
                }
        }
    }
}
