/*
 * Boots the keyboard app's process: it starts the SDK, builds the dependency graph and publishes
 * it through several global holders, wires sticker sync and listeners, runs a fixed set of startup
 * plugins, and installs activity injection. Later steps read holders that earlier steps assign, so
 * the order inside onCreate matters. For instance, ComponentsFactory, set as the default config
 * factory at the end, reads MochaComponent.privateInstance, which is set near the start. The class
 * also serves as Dagger's injector host and as WorkManager's configuration provider.
 */
package com.calsara.keyboard

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.work.Configuration
import appsetup.AppSetupPlugin
import com.calsara.keyboard.features.mainApp.MainAppActivity
import com.calsara.wrc.keyboard.R
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.MochaSdkConfig
import app.keyboard.support.Action
import app.keyboard.support.AppLog
import app.keyboard.support.SdkBridge as SdkNotifier
import app.themes2.ComponentImpl as CoreComponent
import configplugins.ConfigPlugin
import app.keyboard.ui.MochaCampaignId
import app.keyboard.ui.AppComponent as MochaComponent
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import app.di.AppComponent
import app.di2.ComponentModule
import app.analytics2.InstallVariant
import features.FeaturePlugin
import app.factories.AppComponent as InjectorFactory
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import javax.inject.Provider
import app.events.EventConsumer
import app.events.PluginsConfigHolder
import keyboardsetup.KeyboardPlugin
import markers.Injectable
import modules.ModuleInstance
import plugins.ApplicationPlugin
import plugins.CampaignModule
import plugins.DefaultsPlugin
import plugins.EnvironmentPlugin
import plugins.ExperimentsModule
import plugins.ExperimentsPlugin
import plugins.PreloadPlugin
import plugins.StartupPlugin
import plugins.WarmupPlugin
import keyboard.theme.ComponentRegistry
import rx.RxPlugins
import scheduling.SchedulerHandler
import sdkplugins.SdkAppPlugin
import signin.SignInFeature
import app.di2.VibesDbModule as StickerComponent
import app.di2.StickerInstallState as StickerSync
import app.di2.InstallIfNeededAction as StickerSyncObserver
import app.hooks.CrashReporter
import app.hooks.FragmentAttachCallbacks
import tracking.TrackingPlugin

class CalsaraApplication : Application(), HasAndroidInjector, Configuration.Provider {
    /**
     * Returns a new default WorkManager configuration on every call; no custom worker factory or
     * executor is set.
     */
    override fun getWorkManagerConfiguration() =
        Configuration.Builder()
            .build()

    /**
     * Both lateinit fields are assigned inside onCreate; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var androidInjector: DispatchingAndroidInjector<Any>
    internal lateinit var plugins: Set<Action>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that the error hook is already in place for every later step of
        // startup.
        AppLog.onError = CrashReporter

        RxPlugins.defaultComputationSchedulerHandler = SchedulerHandler.instance
        // The same campaign id string feeds both the SDK config and the graph's MochaCampaignId,
        // which keeps the two in agreement.
        val campaignId = this.getString(R.string.mocha_core_campaign_id)
        val application = this.applicationContext
        val installVariant = InstallVariant.getInstallVariant(application)
        MochaSdk.start(
            application,
            MochaSdkConfig(campaignId, installVariant = installVariant)
        )
        val component = AppComponent(
            ModuleInstance(2),
            application,
            MochaCampaignId(campaignId)
        ).also {
            // Both holders must point at the same graph; it is read back below through
            // MochaComponent, so this must run first.
            AppComponent.component = it
            MochaComponent.privateInstance = it
        }
        ComponentRegistry.component = CoreComponent(component.context, component.sdkNotifier)

        // Read back from the holder set just above, so this is the same graph object as component.
        val mochaComponent = MochaComponent.privateInstance
        val stickerComponent = StickerComponent(mochaComponent)
        ComponentModule.component = stickerComponent
        val stickerSync = StickerSync(
            stickerComponent.buildServices(),
            mochaComponent.sdkAnalytics,
            mochaComponent.context,
            mochaComponent.config,
        )
        // The observer is attached before initialized is set, so the flag only turns true once
        // sticker sync is fully wired.
        stickerSync.settings.getRemoveListener().addListener(StickerSyncObserver(stickerSync))
        ComponentModule.initialized = true

        component.config.getRemoveListener().resubscribe()
        component.config.getAddListener().resubscribe()

        // observeForever has no lifecycle owner, so the EventConsumer stays subscribed for the
        // life of the process. LiveData requires this call on the main thread, where onCreate
        // runs.
        MochaSdk.Analytics()
            .analyticEventLiveData()
            .observeForever(EventConsumer(component.experiments))

        // DoubleCheck.lazy resolves stateProvider on its first get and then caches it, so that
        // state is not built here unless SignInFeature asks for it.
        setOf(SignInFeature(DoubleCheck.lazy(component.stateProvider), component.context)).forEach { action ->
            action()
        }
        // Only MainAppActivity has a factory in the class-keyed map, and the string-keyed map is
        // empty, so inject() on any other class finds no binding.
        androidInjector = DispatchingAndroidInjector_Factory.newInstance(
            mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(
                MainAppActivity::class.java to InjectorFactory(this, null).activityInjectorFactory as Provider<AndroidInjector.Factory<*>>
            ),
            Collections.emptyMap()
        )

        val pluginList = ArrayList<Action>(13)
        pluginList.add(DefaultsPlugin())
        pluginList.add(PreloadPlugin())
        pluginList.add(WarmupPlugin())
        pluginList.add(EnvironmentPlugin())
        pluginList.add(ApplicationPlugin(this))
        pluginList.add(StartupPlugin())
        pluginList.add(ExperimentsPlugin(this, ExperimentsModule.provideExperiments()))
        pluginList.add(SdkAppPlugin(this, SdkNotifier(this), CampaignModule.provideCampaignId()))
        pluginList.add(FeaturePlugin())
        pluginList.add(AppSetupPlugin(this))
        pluginList.add(TrackingPlugin(this, ExperimentsModule.provideExperiments()))
        pluginList.add(KeyboardPlugin())
        pluginList.add(ConfigPlugin(ExperimentsModule.provideExperiments(), this))

        // Copying into a HashSet collapses equal plugins and makes iteration follow hash order
        // rather than the add order above. The also block runs before the assignment, so plugins
        // is still uninitialized while each plugin runs.
        plugins = when (pluginList.size) {
            0 -> Collections.emptySet<Action>()
            1 -> Collections.singleton(pluginList[0])
            else -> Collections.unmodifiableSet(HashSet(pluginList))
        }.also { plugins ->
            plugins.forEach {
                // Each plugin in the set is invoked exactly once, here, during onCreate.
                it()
            }
        }

        // Only activities created after this registration pass through the callback, which injects
        // Injectable activities through androidInjector().
        this.registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                    if (activity !is Injectable) {
                        return
                    }
                    val application = activity.application
                    if (application !is HasAndroidInjector) {
                        throw RuntimeException(
                            String.format(
                                "%s does not implement %s",
                                application.javaClass.canonicalName, HasAndroidInjector::class.java.canonicalName
                            )
                        )
                    }
                    val hasInjector = application as HasAndroidInjector
                    val androidInjector = hasInjector.androidInjector()

                    // Guards against a null injector with a formatted message that names the
                    // application class, before injecting.
                    Preconditions.checkNotNull(
                        androidInjector,
                        "%s.androidInjector() returned null",
                        hasInjector.javaClass
                    )
                    androidInjector.inject(activity)

                    if (activity is FragmentActivity) {
                        // Registered once per created FragmentActivity; the true flag extends
                        // FragmentAttachCallbacks to nested child fragments as well.
                        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                            FragmentAttachCallbacks(),
                            true
                        )
                    }
                }

                // The remaining lifecycle hooks are required by the interface and do nothing.
                override fun onActivityStarted(p0: Activity) {
                }

                override fun onActivityResumed(p0: Activity) {
                }

                override fun onActivityPaused(p0: Activity) {
                }

                override fun onActivityStopped(p0: Activity) {
                }

                override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {
                }

                override fun onActivityDestroyed(p0: Activity) {
                }
            })

        // Set last, after the graph holders it depends on are assigned, because
        // ComponentsFactory.invoke reads MochaComponent.privateInstance.
        PluginsConfigHolder.defaultConfigFactory = ComponentsFactory.instance
    }
}
