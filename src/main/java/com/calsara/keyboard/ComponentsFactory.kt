/*
 * Builds the keyboard's plugin set and toolbar item list for a given ControllerHost, and returns
 * them together as a PluginsConfigHolder.Config. CalsaraApplication installs the shared instance
 * as the default config factory. Each invoke reads the global app graph, creates two controllers
 * and a fresh list of toolbar items, tags most items with drawable and string resources, and drops
 * nulls.
 */
package com.calsara.keyboard

import clipboard.ClipboardButton
import com.calsara.wrc.keyboard.R
import com.qualeren.keyboard.miviLor.SocialPlatform
import app.keyboard.ui.AppComponent as MochaComponent
import java.util.Collections
import java.util.HashSet
import app.events.ControllerHost
import app.events.PluginsConfigHolder
import keyboardsettings.SettingsItemFactory
import logo.LogoButton
import app.di.providers.WebLinkOpener
import sdkplugins.SdkKeyboardPlugin
import mivilor.MiviLorFactory
import app.di2.ComponentProvider
import themes.button.ThemePresenterFactory
import toolbaritems.ExtraComponentProvider
import app.vibes.TdComponentProvider
import app.vibes.UdComponentProvider

class ComponentsFactory : Function1<ControllerHost, PluginsConfigHolder.Config> {

    companion object {
        val instance = ComponentsFactory()
    }

    /**
     * Every call creates new controller and item objects; nothing is cached across hosts.
     */
    override fun invoke(controllerHost: ControllerHost): PluginsConfigHolder.Config {
        // Assigned in CalsaraApplication.onCreate, so this call depends on that having run first.
        val component = MochaComponent.privateInstance
        val controllers = listOf(
            controllerHost.getPlugins().browserOnlyMochaBrandsPlugin.value,
            SdkKeyboardPlugin(
                component.sdk,
                controllerHost.getImeActions(),
                controllerHost.getViewController(),
                component.context,
                controllerHost.getHeaderController(),
            )
        )
        // This is a HashSet copy, so iteration order does not follow the listing order, and equal
        // controllers collapse into one.
        val plugins = Collections.unmodifiableSet(HashSet(controllers))

        // One provider instance is shared by all three lazy initializers below.
        val instance = ComponentProvider.ComponentFactory.create(controllerHost)
        // Each lazy runs its provider on first read. The controls list reads gifs, stickers and
        // emoji right away, so all three are built during this invoke.
        val gifs by lazy(TdComponentProvider(instance))
        val stickers by lazy(UdComponentProvider(instance))
        val emoji by lazy(ExtraComponentProvider(instance))

        val controls = listOf(
            LogoButton(
                linkHandler = component.sdkSettings,
                target = "https://www.brand.example/",
            ).also {
                it.isEnabled = false
                // pageIndex receives a drawable resource here and on the items below; where it is
                // set, pageCount receives a string resource.
                it.pageIndex = R.drawable.mocha_kb_toolbar_items_repository_icon
            },
            MiviLorFactory.create(
                controllerHost = controllerHost,
                destinations = setOf(
                    SocialPlatform.TIKTOK,
                    SocialPlatform.TWITTER,
                    SocialPlatform.FACEBOOK,
                    SocialPlatform.INSTAGRAM,
                ),
                filters = emptyList(),
                titleRes = R.string.social_hub,
            ).also {
                // This item and the next come from the same factory and differ only in
                // destinations, title and resources: this one covers four platforms, the next a
                // single one.
                it.pageIndex = R.drawable.mocha_kb_toolbar_items_repository_icon_2
                it.pageCount = R.string.social_hub
            },
            MiviLorFactory.create(
                controllerHost = controllerHost,
                destinations = setOf(
                    SocialPlatform.YOUTUBE,
                ),
                filters = emptyList(),
                titleRes = R.string.video_feed,
            ).also {
                it.pageIndex = R.drawable.mocha_kb_toolbar_items_repository_icon_3
                it.pageCount = R.string.video_feed
            },
            gifs.also {
                it.pageIndex = R.drawable.mocha_kb_toolbar_items_repository_icon_4
            },
            stickers.also {
                it.pageIndex = R.drawable.mocha_kb_toolbar_items_repository_icon_5
            },
            WebLinkOpener(component.sdkSettings).also {
                it.url = "https://shop.brand.example/"
                it.pageIndex = R.drawable.mocha_kb_toolbar_items_repository_icon_6
                it.pageCount = R.string.shop
            },
            ClipboardButton(
                imeActions = controllerHost.getImeActions(),
                keyboardLifecycleCallbacks = controllerHost.getLifecycle(),
                experiments = component.experiments,
            ).also {
                it.pageIndex = R.drawable.mocha_kb_toolbar_items_repository_icon_9
                it.pageCount = R.string.clipboard
            },
            ThemePresenterFactory.create(controllerHost).also {
                it.pageIndex = R.drawable.mocha_kb_toolbar_items_repository_icon_8
            },
            SettingsItemFactory.create(controllerHost).also {
                it.pageIndex = R.drawable.mocha_kb_toolbar_items_repository_icon_10
            },
            emoji,
        ).filterNotNull()
        // The filterNotNull above drops any null item while keeping the order of the rest. The
        // Config pairs this ordered list with the plugin set.
        return PluginsConfigHolder.Config(controls, plugins)
    }
}
