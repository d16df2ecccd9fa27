/*
 * Builds a fresh Handler bound to the main Looper on every get(), so work posted to it runs on the
 * main thread.
 */
package app.di.providers;

import android.os.Handler;
import android.os.Looper;

public final class HandlerProvider implements javax.inject.Provider {

  @Override public Object get() {
    return new Handler(Looper.getMainLooper());
  }

  public static final class SingletonHolder {
    public static final HandlerProvider instance = new HandlerProvider();
  }
}
