/*
 * Provider that creates a new Handler bound to the main thread's Looper on every get call, with
 * Holder keeping one shared provider instance.
 */
package app.di;

import android.os.Handler;
import android.os.Looper;

import javax.inject.Provider;

public final class MainHandlerProvider
implements Provider {
    @Override
    public Object get() {
        return new Handler(Looper.getMainLooper());
    }

    public static final class Holder {
        public static final MainHandlerProvider INSTANCE;

        static {
            INSTANCE = new MainHandlerProvider();
        }
    }
}
