/*
 * Supplies MiviLorPresenter instances for dependency injection by holding one Provider per
 * presenter dependency. The constructor only stores the providers, and nothing is resolved until
 * get is called. get then asks thirteen of them for a value, in constructor order. It forwards the
 * listener's Provider unresolved, so no listener is fetched at that point.
 */
package com.qualeren.keyboard.miviLor.internal;

import android.content.Context;

import app.errors.ErrorReporter;
import app.keyboard.support.DualSource;
import app.keyboard.support.LinkLauncher;
import app.connectivity.ConnectivityState;
import app.events.LifecycleRegistry;
import app.events.KeyboardViewController;
import app.keyboard.support.RelativeDateFormatter;
import app.events.ToolbarListener;
import app.events.ViewPresenter;
import app.analytics2.AnalyticsTracker;
import app.events.ImeActions;
import app.analytics2.AnalyticsProperties;
import app.mivilor.MiviLorPresenter;

import javax.inject.Provider;

/**
 * Builds a MiviLorPresenter from fourteen providers; every call to get creates a new presenter.
 */
public final class MiviLorProviderFactory implements Provider {
   /**
    * Field names do not match what the fields yield, so go by the generic type: for example,
    * imageLoaderProvider supplies a ConnectivityState and schedulerProvider an
    * AnalyticsProperties.
    */
   public final Provider<ErrorReporter> contentRepositoryProvider;
   public final Provider<DualSource> contentStateProvider;
   public final Provider<MiviLorContract.Listener> filterProvider;
   public final Provider<LinkLauncher> itemMapperProvider;
   public final Provider<ConnectivityState> imageLoaderProvider;
   public final Provider<LifecycleRegistry> infoProvider;
   public final Provider<KeyboardViewController> listProvider;
   public final Provider<RelativeDateFormatter> playbackProvider;
   public final Provider<Context> contextProvider;
   public final Provider<ToolbarListener> preferencesProvider;
   public final Provider<ViewPresenter> analyticsProvider;
   public final Provider<AnalyticsTracker> networkProvider;
   public final Provider<ImeActions> settingsProvider;
   public final Provider<AnalyticsProperties> schedulerProvider;

   /**
    * Providers are stored as given. A null provider other than filterProvider fails with
    * NullPointerException when get calls it, while a null filterProvider is simply passed on to
    * the presenter.
    */
   public MiviLorProviderFactory(Provider<ErrorReporter> contentRepositoryProvider, Provider<DualSource> contentStateProvider, Provider<MiviLorContract.Listener> filterProvider, Provider<LinkLauncher> itemMapperProvider, Provider<ConnectivityState> imageLoaderProvider, Provider<LifecycleRegistry> infoProvider, Provider<KeyboardViewController> listProvider, Provider<RelativeDateFormatter> playbackProvider, Provider<Context> contextProvider, Provider<ToolbarListener> preferencesProvider, Provider<ViewPresenter> analyticsProvider, Provider<AnalyticsTracker> networkProvider, Provider<ImeActions> settingsProvider, Provider<AnalyticsProperties> schedulerProvider) {
      this.contentRepositoryProvider = contentRepositoryProvider;
      this.contentStateProvider = contentStateProvider;
      this.filterProvider = filterProvider;
      this.itemMapperProvider = itemMapperProvider;
      this.imageLoaderProvider = imageLoaderProvider;
      this.infoProvider = infoProvider;
      this.listProvider = listProvider;
      this.playbackProvider = playbackProvider;
      this.contextProvider = contextProvider;
      this.preferencesProvider = preferencesProvider;
      this.analyticsProvider = analyticsProvider;
      this.networkProvider = networkProvider;
      this.settingsProvider = settingsProvider;
      this.schedulerProvider = schedulerProvider;
   }

   /**
    * Each call invokes get on every other provider again and returns the presenter typed as
    * Object, so callers must cast it.
    */
   @Override
   public Object get() {
      ErrorReporter errorReporter = this.contentRepositoryProvider.get();
      DualSource dualSource = this.contentStateProvider.get();
      // The listener is handed over as a provider, not resolved here
      Provider<MiviLorContract.Listener> listenerProvider = this.filterProvider;
      LinkLauncher linkLauncher = this.itemMapperProvider.get();
      ConnectivityState connectivityState = this.imageLoaderProvider.get();
      LifecycleRegistry lifecycleRegistry = this.infoProvider.get();
      KeyboardViewController keyboardViewController = this.listProvider.get();
      RelativeDateFormatter relativeDateFormatter = this.playbackProvider.get();
      // If any earlier get throws, the later providers in this sequence are never called and no
      // presenter is built.
      Context context = this.contextProvider.get();
      ToolbarListener toolbarListener = this.preferencesProvider.get();
      ViewPresenter viewPresenter = this.analyticsProvider.get();
      AnalyticsTracker analyticsTracker = this.networkProvider.get();
      ImeActions imeActions = this.settingsProvider.get();
      AnalyticsProperties analyticsProperties = this.schedulerProvider.get();
      // Arguments follow this factory's constructor parameter order, with the listener third as a
      // Provider rather than a Listener.
      return new MiviLorPresenter(errorReporter, dualSource, listenerProvider, linkLauncher, connectivityState, lifecycleRegistry, keyboardViewController, relativeDateFormatter, context, toolbarListener, viewPresenter, analyticsTracker, imeActions, analyticsProperties);
   }
}
