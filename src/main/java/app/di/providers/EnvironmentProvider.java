/*
 * Returns VibesExtensionsKt.getRepository() directly on each get(), with no null check. One shared
 * instance is exposed through SingletonHolder.
 */
package app.di.providers;

import app.vibes.VibesExtensionsKt;

public final class EnvironmentProvider implements javax.inject.Provider {

  @Override public Object get() {
    return VibesExtensionsKt.getRepository();
  }

  public static final class SingletonHolder {
    public static final EnvironmentProvider instance = new EnvironmentProvider();
  }
}
