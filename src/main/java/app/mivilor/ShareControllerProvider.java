package app.mivilor;

import android.content.Context;

import app.keyboard.ui.KeyboardAbcStyle;

/**
 * Builds a new FilterItemsAdapterFactory on every get call; field names do not describe their
 * types.
 */
public final class ShareControllerProvider implements eh.a_2 {
  public final eh.a_2<KeyboardAbcStyle> eventsProvider;
  public final eh.a_2<Context> contextProvider;
  public final eh.a_2<MiviLorStyles> settingsProvider;
  public final eh.a_2<FiltersAdapter.FilterBindingComponent> preferencesProvider;

  public ShareControllerProvider(
      eh.a_2<KeyboardAbcStyle> eventsProvider,
      eh.a_2<MiviLorStyles> settingsProvider,
      eh.a_2<Context> contextProvider,
      eh.a_2<FiltersAdapter.FilterBindingComponent> preferencesProvider) {
    this.eventsProvider = eventsProvider;
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    // The argument order must match the factory's constructor: style, service factory, context,
    // callbacks.
    return new FiltersAdapter.FilterAdapterParams(
        eventsProvider.get(),
        settingsProvider.get(),
        contextProvider.get(),
        preferencesProvider.get());
  }
}
