/*
 * Stores analytics user properties in a named preferences file and passes properties, events and
 * errors on to registered listeners. Construction first copies entries from the older "analytics"
 * preferences when the new file is empty. It then fills install-time properties only where absent,
 * refreshes the per-start ones, sends a default-keyboard event and a one-time first-open event,
 * and finally registers with the lifecycle observer. Properties are stored under a "property_"
 * prefix through prefKey, and addListener replays them, so a listener added late still sees the
 * current values. sendEvent does not deliver events inline: it posts a DeliverEventTask to the
 * handler, carrying the immediate flag.
 */
package app.analytics3

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Handler
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.analytics2.InstallVariant
import app.analytics2.LoggingAnalyticsListener
import app.keyboard.support.AppLog
import app.keyboard.support.PreferencesHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import app.utils.KeyboardUtils
import messaging.DeliverEventTask

class DefaultAnalytics(
    context: Context,
    propertiesInstaller: AnalyticsLazyLogger,
    defaultEventsSender: DefaultEventsSender,
    lifecycleObserver: AppLifecycleObserver,
    logsAnalyticsConsumer: LoggingAnalyticsListener,
    val handler: Handler,
) : AnalyticsTracker {
    /**
     * Kept in registration order with no duplicate check, so a listener added twice gets every
     * callback twice.
     */
    val listeners = mutableListOf<AnalyticsTracker.AnalyticsListener>()

    val prefs = PreferencesHelper.getNamedPreferences(context, name = "BaseAnalytics")

    init {
        addListener(logsAnalyticsConsumer)

        // Migration runs only while the new file holds no keys at all; once anything is written
        // here, the old file is never read again.
        if (prefs.all.isEmpty()) {
            val old = context.getSharedPreferences("analytics", Context.MODE_PRIVATE)
            if (old.all.isNotEmpty()) {
                val newPrefs = prefs.edit()
                for ((unPrefixedKey, oldValue) in old.all) {
                    if (unPrefixedKey == "kmAnalytics_only_once_our_app_first_open") {
                        // moves the first-open flag into the events sender's prefs
                        defaultEventsSender.prefs.edit().putBoolean("app_first_open", false).apply()
                    } else {
                        // Example: old key "kmAnalytics_only_once_intro" holding true becomes
                        // "only_once_intro". A non-Boolean value under that prefix is dropped, and
                        // continue skips the user-property check in both cases.
                        val key = unPrefixedKey.removePrefix("kmAnalytics_only_once_")
                        if (key != unPrefixedKey) {
                            if (oldValue is Boolean) {
                                newPrefs.putBoolean("only_once_$key", oldValue)
                            }
                            continue
                        }

                        // Example: "kmAnalytics_up_plan" = "pro" becomes "property_plan" = "pro".
                        // Keys matching neither prefix are not copied.
                        val userProp = unPrefixedKey.removePrefix("kmAnalytics_up_")
                        if (userProp != unPrefixedKey && oldValue is String) {
                            newPrefs.putString(userProp.prefKey(), oldValue)
                            continue
                        }
                    }
                }
                // Copied to "property_user_id" so the check below finds the old id and does not
                // generate a new one.
                old.getString("kmAnalytics_user_id", null)?.let {
                    newPrefs.putString("user_id".prefKey(), it)
                }
                // All migrated values go out in one batch through apply, and reads through prefs
                // see them immediately, before getUserProperty runs below.
                newPrefs.apply()
            }
        }

        propertiesInstaller.analytics = this

        // Install-time properties are written only when missing, so they keep their first-run
        // values; user_id is a random UUID in upper case.
        if (getUserProperty("user_id") == null) {
            setUserProperty("user_id", UUID.randomUUID().toString().uppercase())
        }

        if (getUserProperty("install_date") == null) {
            // Formatted in UTC as year-month-day, so the stored day does not depend on the device
            // time zone.
            setUserProperty(
                "install_date",
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date()),
            )
        }

        if (getUserProperty("install_version") == null) {
            var versionName = propertiesInstaller.context.packageManager
                .getPackageInfo(propertiesInstaller.context.packageName, 0).versionName
            // A missing version name is logged and stored as "??" rather than left unset, so this
            // branch does not run again on later starts.
            if (versionName == null) {
                AppLog.error("Couldn't find version name in package")
                versionName = "??"
            }
            setUserProperty("install_version", versionName)
        }

        if (getUserProperty("install_platform_version") == null) {
            setUserProperty("install_platform_version", Build.VERSION.RELEASE)
        }

        // Handed to the lazy logger, which runs the (slower) check only while the property is
        // absent.
        propertiesInstaller.logIfAbsent("install_is_jailbroken", JailbreakCheck(propertiesInstaller))

        if (getUserProperty("install_ui_appearance") == null) {
            setUserProperty(
                "install_ui_appearance",
                when (propertiesInstaller.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    0 -> "unspecified"
                    Configuration.UI_MODE_NIGHT_NO -> "light"
                    Configuration.UI_MODE_NIGHT_YES -> "dark"
                    else -> "unknown"
                },
            )
        }

        if (getUserProperty("install_variant") == null) {
            setUserProperty("install_variant", InstallVariant.getInstallVariant(propertiesInstaller.context))
        }

        // Updated on every start instead of being cached once
        setUserProperty("keyboards_count", KeyboardUtils.getInstalledKeyboards(propertiesInstaller.context).size.toString())

        val currentKeyboard = KeyboardUtils.getDefaultKeyboard(propertiesInstaller.context)
        if (currentKeyboard != null) {
            // Still caching this one
            val key = "install_default_keyboard"
            if (getUserProperty(key) == null) {
                setUserProperty(key, currentKeyboard)
            }
        }

        // Overwritten on every start, so it always reflects the running code.
        setUserProperty("analytics_version", "2.3")

        // Sent with immediate set to true, whereas trackEvent always passes false.
        KeyboardUtils.getDefaultKeyboard(defaultEventsSender.context)?.let { value ->
            sendEvent(
                AnalyticsEvent(
                    name = "our_app_default_keyboard",
                ).apply {
                    putString("name", value)
                },
                true,
            )
        }
        // A missing flag reads as true, so a first open is assumed. The flag is cleared before the
        // event is queued so a later start cannot repeat it, and migrated installs already had it
        // set to false during migration.
        if (defaultEventsSender.prefs.getBoolean("app_first_open", true)) {
            defaultEventsSender.prefs.edit().putBoolean("app_first_open", false).apply()

            trackEvent(
                AnalyticsEvent(
                    name = "our_app_first_open",
                ).apply {
                    // Keys are indexed from zero: installed_keyboard_0, installed_keyboard_1, and
                    // so on.
                    for ((i, keyboard) in KeyboardUtils.getInstalledKeyboards(defaultEventsSender.context).withIndex()) {
                        putString("installed_keyboard_$i", keyboard)
                    }
                    // Only the first activity resolved for a web view intent is considered. An
                    // unrecognised package logs a warning and maps to null, so no default_browser
                    // value is written.
                    defaultEventsSender.context.packageManager
                        .queryIntentActivities(
                            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com")),
                            PackageManager.MATCH_DEFAULT_ONLY,
                        )
                        .map {
                            when (it.activityInfo.packageName) {
                                "com.microsoft.emmx" -> "edge"
                                "com.vivaldi.browser" -> "vivaldi"
                                "com.duckduckgo.mobile.android" -> "duckduckgo"
                                "com.sec.android.app.sbrowser" -> "samsung"
                                "com.opera.browser" -> "opera"
                                "com.android.chrome" -> "chrome"
                                "com.brave.browser" -> "brave"
                                else -> {
                                    AppLog.warn("Found undetected default browser ${it.activityInfo.packageName}")
                                    null
                                }
                            }
                        }.firstOrNull()?.let {
                            putString("default_browser", it)
                        }
                },
            )
        }

        // Registered last, after all properties are stored and the startup events are posted.
        lifecycleObserver.observe(this)
    }

    /**
     * Delivers synchronously on the calling thread, in listener registration order.
     */
    fun dispatchEvent(event: AnalyticsEvent) {
        for (listener in listeners) {
            listener.onEvent(event)
        }
    }

    override fun addListener(listener: AnalyticsTracker.AnalyticsListener) {
        listeners.add(listener)

        // Send all user properties to new consumers
        for ((key, value) in prefs.all) {
            // Only String values with the property prefix are replayed; the Boolean only_once_
            // entries are skipped.
            if (value is String && key.startsWith("property_")) {
                listener.onUserProperty(key.removePrefix("property_"), value)
            }
        }
    }

    override fun reportError(error: Throwable) {
        for (listener in listeners) {
            listener.onError(error)
        }
    }

    fun String.prefKey() = "property_$this"

    override fun trackEvent(event: AnalyticsEvent) {
        sendEvent(event, false)
    }

    override fun setUserProperty(
        name: String,
        value: String?,
    ) {
        // A null value removes the stored key, but listeners are still notified, with null as the
        // value.
        if (value == null) {
            prefs.edit().remove(name.prefKey()).apply()
        } else {
            prefs.edit().putString(name.prefKey(), value).apply()
        }
        for (listener in listeners) {
            listener.onUserProperty(name, value)
        }
    }

    override fun getUserProperty(name: String): String? = prefs.getString(name.prefKey(), null)

    override fun sendEvent(
        event: AnalyticsEvent,
        immediate: Boolean,
    ) {
        // Returns as soon as the task is posted, before any listener sees the event.
        handler.post(DeliverEventTask(immediate, this, event))
    }
}
