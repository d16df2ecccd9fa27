/*
 * Wires one social hub toolbar button by hand from the app component and the controller host.
 * Providers built from these two are cast with typed and fed into two factory chains.
 * PresenterProvider's result, passed through vf.b_2, becomes the view argument of
 * MiviLorProviderFactory, and that factory's result, also passed through vf.b_2, is handed to the
 * button. A feed repository built from one SourceQueryBuilder and a notification count handler
 * complete the button. Each call constructs new providers, a new repository and a new button.
 */
package mivilor

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.errors.ErrorMessageCreator
import app.errors.ErrorReporter
import app.events.ControllerHost
import app.keyboard.support.RelativeDateFormatter
import app.keyboard.support.ToastPresenter
import app.keyboard.ui.AppComponent
import app.mivilor.AnalyticsPropertiesProvider
import app.mivilor.AnalyticsTrackerProvider
import app.mivilor.ButtonNotificationCountHandler
import app.mivilor.ClockProvider
import app.mivilor.ConnectivityStateProvider
import app.mivilor.ContextProvider
import app.mivilor.DualSourceProvider
import app.mivilor.ImeActionsProvider
import app.mivilor.KeyboardAbcStyleProvider
import app.mivilor.KeyboardViewControllerProvider
import app.mivilor.LifecycleRegistryProvider
import app.mivilor.LinkLauncherProvider
import app.mivilor.MiviLorInfoItemData
import app.mivilor.MiviLorRepositoryImpl
import app.mivilor.MiviLorStyles
import app.mivilor.MiviLorToolbarButton
import app.mivilor.PresenterProvider
import app.mivilor.ShareControllerProvider
import app.mivilor.ShareModuleProvider
import app.mivilor.ShareRepositoryProvider
import app.mivilor.ToolbarListenerProvider
import app.mivilor.ViewPresenterProvider
import app.mivilor.player.TwitchController
import app.mivilor.player.YoutubeController
import app.theme.KeyboardBackgroundStyles
import com.qualeren.keyboard.miviLor.SocialPlatform
import com.qualeren.keyboard.miviLor.internal.MiviLorApiClient
import com.qualeren.keyboard.miviLor.internal.MiviLorContract
import com.qualeren.keyboard.miviLor.internal.MiviLorProviderFactory
import okhttp3.logging.HttpLoggingInterceptor
import java.util.Locale

/**
 * Builds one social hub toolbar button with its own feed, presenter and view: the feed asks the
 * server for the given platforms, and the button, presenter and view are wired as the graph's
 * providers describe.
 */
object MiviLorFactory {

    /**
     * The cast checks only that the object is a javax.inject.Provider; T is erased, so a wrong T
     * shows up as a ClassCastException where a value from get() is used, not here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> typed(provider: Any): javax.inject.Provider<T> = provider as javax.inject.Provider<T>

    @JvmStatic
    fun create(
        controllerHost: ControllerHost,
        destinations: Set<SocialPlatform>,
        filters: List<MiviLorContract.MiviLorFilter>,
        titleRes: Int,
    ): MiviLorToolbarButton {
        // Every provider below captures this component or the host; only the dual source for the
        // count handler is fetched during this call.
        val app = AppComponent.privateInstance
        val context = typed<Context>(ContextProvider(app))
        // Each get() builds a new MiviLorStyles, so every consumer that asks gets its own instance
        // over the same repository.
        val styles = javax.inject.Provider { MiviLorStyles(app.repository, KeyboardBackgroundStyles(app.repository)) }
        // filterParams is a provider, not a value; it reaches the presenter chain only through
        // typed(filterParams) below.
        val filterParams = ShareControllerProvider(
            typed(KeyboardAbcStyleProvider(app)), styles, context,
            typed(ShareModuleProvider(typed(ShareRepositoryProvider(styles)))),
        )
        // The provider goes in typed as MiviLorContract.Listener, and whatever vf.b_2 returns is
        // used as the view argument of the second chain.
        val view = vf.b_2(typed<MiviLorContract.Listener>(PresenterProvider(
            context, typed(KeyboardViewControllerProvider(controllerHost)), styles,
            javax.inject.Provider { TwitchController(app.context) }, javax.inject.Provider { YoutubeController(app.context) },
            typed(filterParams), typed(LifecycleRegistryProvider(controllerHost)),
        )))
        // As with styles, each get() builds a new reporter with its own handler on the main
        // looper.
        val errorReporter = javax.inject.Provider {
            ErrorReporter(ToastPresenter(app.context, Handler(Looper.getMainLooper())), ErrorMessageCreator(app.context))
        }
        // This chain takes view, the result of the first chain, as an argument, so the two must be
        // built in this order.
        val presenter = vf.b_2(typed<MiviLorContract.MiviLorView>(MiviLorProviderFactory(
            errorReporter, typed(DualSourceProvider(app)), view, typed(LinkLauncherProvider(app)),
            typed(ConnectivityStateProvider(app)), typed(LifecycleRegistryProvider(controllerHost)),
            typed(KeyboardViewControllerProvider(controllerHost)),
            javax.inject.Provider { RelativeDateFormatter(app.context, typed(ClockProvider(app))) }, context,
            typed(ToolbarListenerProvider(controllerHost)), typed(ViewPresenterProvider(controllerHost)),
            typed(AnalyticsTrackerProvider(app)), typed(ImeActionsProvider(controllerHost)),
            typed(AnalyticsPropertiesProvider(controllerHost)),
        )))
        // One builder serves twice: build() gives the client, and toSourceQuery turns the
        // destinations into the query that the repository is given.
        val sources = MiviLorApiClient.SourceQueryBuilder(app.sdkNotifier, HttpLoggingInterceptor(), app.campaignId)
        val repository = MiviLorRepositoryImpl(sources.build(), sources.toSourceQuery(destinations))
        // Unlike the providers above, which are passed unresolved, the dual source is fetched now
        // with get(), because the handler takes a value.
        val countHandler = ButtonNotificationCountHandler(
            controllerHost.getLifecycle(), typed<app.keyboard.support.DualSource>(DualSourceProvider(app)).get(), app.context,
        )
        // A single platform names the button after it, as the button names its own title.
        val buttonName = if (destinations.size == 1) destinations.first().name.lowercase(Locale.ROOT) else "social_hub"
        // Example: two platforms, or an empty set, give a size other than 1 and so the name
        // social_hub. A single platform gives its enum name in lower case, made with Locale.ROOT
        // so that the device language does not change the result.
        return MiviLorToolbarButton(
            presenter, controllerHost.getHeaderController(), countHandler, repository, titleRes, buttonName,
            destinations, MiviLorInfoItemData(),
        )
    }
}
