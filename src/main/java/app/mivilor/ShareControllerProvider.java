/*
 * Builds a new FiltersAdapter.FilterAdapterParams on each get from four providers: keyboard style,
 * MiviLor styles, context and filter binding component. Field names do not describe their types,
 * so follow the constructor's parameter types.
 */
package app.mivilor;

import android.content.Context;

import app.keyboard.ui.KeyboardAbcStyle;

public final class ShareControllerProvider implements javax.inject.Provider {
  public final javax.inject.Provider<KeyboardAbcStyle> eventsProvider;
  public final javax.inject.Provider<Context> contextProvider;
  public final javax.inject.Provider<MiviLorStyles> settingsProvider;
  public final javax.inject.Provider<FiltersAdapter.FilterBindingComponent> preferencesProvider;

  public ShareControllerProvider(
      javax.inject.Provider<KeyboardAbcStyle> eventsProvider,
      javax.inject.Provider<MiviLorStyles> settingsProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<FiltersAdapter.FilterBindingComponent> preferencesProvider) {
    this.eventsProvider = eventsProvider;
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    // Arguments are drawn in constructor parameter order, so each upstream provider runs once per
    // call.
    return new FiltersAdapter.FilterAdapterParams(
        eventsProvider.get(),
        settingsProvider.get(),
        contextProvider.get(),
        preferencesProvider.get());
  }
}
