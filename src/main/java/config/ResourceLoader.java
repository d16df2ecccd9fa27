/*
 * Holds the Settings2 options and the AppComponent given to the constructor in public final fields
 * that cannot change once set.
 */
package config;

import settings.Settings2;

import app.keyboard.ui.AppComponent;

public final class ResourceLoader implements ConfigConstants {

  public final AppComponent executor;
  public final Settings2 options;

  public ResourceLoader(Settings2 options,
      AppComponent executor, LoadArgs loadArgs) {
    this.executor = executor;
    this.options = options;
  }

}
