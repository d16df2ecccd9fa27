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

import eh.a_2;

/**
 * Builds a MiviLorPresenter from fourteen providers; every call to get creates a new presenter.
 */
public final class MiviLorProviderFactory implements a_2 {
   public final a_2<ErrorReporter> contentRepositoryProvider;
   public final a_2<DualSource> contentStateProvider;
   public final a_2<MiviLorContract.Listener> filterProvider;
   public final a_2<LinkLauncher> itemMapperProvider;
   public final a_2<ConnectivityState> imageLoaderProvider;
   public final a_2<LifecycleRegistry> infoProvider;
   public final a_2<KeyboardViewController> listProvider;
   public final a_2<RelativeDateFormatter> playbackProvider;
   public final a_2<Context> contextProvider;
   public final a_2<ToolbarListener> preferencesProvider;
   public final a_2<ViewPresenter> analyticsProvider;
   public final a_2<AnalyticsTracker> networkProvider;
   public final a_2<ImeActions> settingsProvider;
   public final a_2<AnalyticsProperties> schedulerProvider;

   /**
    * Argument order must match the presenter constructor; the field names do not describe the
    * types they hold.
    */
   public MiviLorProviderFactory(a_2<ErrorReporter> contentRepositoryProvider, a_2<DualSource> contentStateProvider, a_2<MiviLorContract.Listener> filterProvider, a_2<LinkLauncher> itemMapperProvider, a_2<ConnectivityState> imageLoaderProvider, a_2<LifecycleRegistry> infoProvider, a_2<KeyboardViewController> listProvider, a_2<RelativeDateFormatter> playbackProvider, a_2<Context> contextProvider, a_2<ToolbarListener> preferencesProvider, a_2<ViewPresenter> analyticsProvider, a_2<AnalyticsTracker> networkProvider, a_2<ImeActions> settingsProvider, a_2<AnalyticsProperties> schedulerProvider) {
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

   @Override
   public Object get() {
      // Each provider except the listener is resolved now, so their get calls run on every
      // presenter creation, in this order.
      ErrorReporter errorReporter = this.contentRepositoryProvider.get();
      DualSource dualSource = this.contentStateProvider.get();
      // The listener is handed over as a provider, not resolved here
      a_2<MiviLorContract.Listener> listenerProvider = this.filterProvider;
      LinkLauncher linkLauncher = this.itemMapperProvider.get();
      ConnectivityState connectivityState = this.imageLoaderProvider.get();
      LifecycleRegistry lifecycleRegistry = this.infoProvider.get();
      KeyboardViewController keyboardViewController = this.listProvider.get();
      RelativeDateFormatter relativeDateFormatter = this.playbackProvider.get();
      Context context = this.contextProvider.get();
      ToolbarListener toolbarListener = this.preferencesProvider.get();
      ViewPresenter viewPresenter = this.analyticsProvider.get();
      AnalyticsTracker analyticsTracker = this.networkProvider.get();
      ImeActions imeActions = this.settingsProvider.get();
      AnalyticsProperties analyticsProperties = this.schedulerProvider.get();
      // Argument positions must line up with the types above; several neighbouring parameters
      // share no type, so a swap would not compile.
      return new MiviLorPresenter(errorReporter, dualSource, listenerProvider, linkLauncher, connectivityState, lifecycleRegistry, keyboardViewController, relativeDateFormatter, context, toolbarListener, viewPresenter, analyticsTracker, imeActions, analyticsProperties);
   }
}
