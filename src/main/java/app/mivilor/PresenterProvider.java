package app.mivilor;

import android.content.Context;

import app.events.KeyboardViewController;
import app.events.LifecycleRegistry;

import app.mivilor.player.TwitchController;
import app.mivilor.player.YoutubeController;

/**
 * Builds a new MiviLorViewImpl on every get call. Field names do not match the types they hold,
 * so go by the type.
 */
public final class PresenterProvider implements eh.a_2 {
  public final eh.a_2<Context> contextProvider;
  public final eh.a_2<LifecycleRegistry> repositoryProvider;
  public final eh.a_2<YoutubeController> clockProvider;
  public final eh.a_2<FiltersAdapter.FilterAdapterParams> shareProvider;
  public final eh.a_2<MiviLorStyles> preferencesProvider;
  public final eh.a_2<KeyboardViewController> settingsProvider;
  public final eh.a_2<TwitchController> eventsProvider;

  /**
   * The constructor takes the providers in a different order from the field declarations; the
   * assignments match each one by name.
   */
  public PresenterProvider(
      eh.a_2<Context> contextProvider,
      eh.a_2<KeyboardViewController> settingsProvider,
      eh.a_2<MiviLorStyles> preferencesProvider,
      eh.a_2<TwitchController> eventsProvider,
      eh.a_2<YoutubeController> clockProvider,
      eh.a_2<FiltersAdapter.FilterAdapterParams> shareProvider,
      eh.a_2<LifecycleRegistry> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.preferencesProvider = preferencesProvider;
    this.eventsProvider = eventsProvider;
    this.clockProvider = clockProvider;
    this.shareProvider = shareProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    // The arguments follow the constructor parameter order, not the order in which the fields are
    // declared.
    return new MiviLorViewImpl(
        contextProvider.get(),
        settingsProvider.get(),
        preferencesProvider.get(),
        eventsProvider.get(),
        clockProvider.get(),
        shareProvider.get(),
        repositoryProvider.get());
  }
}
