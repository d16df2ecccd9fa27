/*
 * Composes seven upstream providers into one MiviLorViewImpl per request. The order is context,
 * view controller, styles, Twitch controller, YouTube controller, filter adapter params and
 * lifecycle registry. Each new view therefore gets whatever the upstream providers return at the
 * moment get runs.
 */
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
public final class PresenterProvider implements javax.inject.Provider {
  public final javax.inject.Provider<Context> contextProvider;
  public final javax.inject.Provider<LifecycleRegistry> repositoryProvider;
  public final javax.inject.Provider<YoutubeController> clockProvider;
  public final javax.inject.Provider<FiltersAdapter.FilterAdapterParams> shareProvider;
  public final javax.inject.Provider<MiviLorStyles> preferencesProvider;
  public final javax.inject.Provider<KeyboardViewController> settingsProvider;
  public final javax.inject.Provider<TwitchController> eventsProvider;

  /**
   * Parameters arrive in the same order get passes them to the view constructor, which differs
   * from the field declaration order above. Match by type when adding or moving a dependency.
   */
  public PresenterProvider(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<KeyboardViewController> settingsProvider,
      javax.inject.Provider<MiviLorStyles> preferencesProvider,
      javax.inject.Provider<TwitchController> eventsProvider,
      javax.inject.Provider<YoutubeController> clockProvider,
      javax.inject.Provider<FiltersAdapter.FilterAdapterParams> shareProvider,
      javax.inject.Provider<LifecycleRegistry> repositoryProvider) {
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
    // Java evaluates the arguments left to right, so each upstream get runs exactly once per view,
    // in constructor order. Any side effects of building a dependency happen in that order.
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
