/*
 * Builds a new ConnectivityMonitor on each get call from a Context and a Handler pulled from the
 * two injected providers. Both values are checked for null before the monitor is constructed.
 * Because each call makes a fresh monitor, callers that need a single shared one must cache it
 * themselves.
 */
package app.di;

import android.content.Context;
import android.os.Handler;

import app.connectivity.ConnectivityMonitor;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ContextHandlerFactory
implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<Handler> handlerProvider;

    public ContextHandlerFactory(Provider<Context> provider, Provider<Handler> provider2) {
        this.contextProvider = provider;
        this.handlerProvider = provider2;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        Handler handler = this.handlerProvider.get();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(handler, "handler");
        return new ConnectivityMonitor(context, handler);
    }
}
