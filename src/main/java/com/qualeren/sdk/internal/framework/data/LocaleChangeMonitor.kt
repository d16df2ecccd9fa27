/*
 * Keeps the stored user locale in step with system locale changes. A receiver registered at
 * construction recomputes the locale on each locale-change broadcast, saves it to preferences,
 * then passes it to localeListeners; finalize unregisters it.
 */
package com.qualeren.sdk.internal.framework.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.telephony.TelephonyManager
import bh.a_2
import bh.b_2
import com.qualeren.sdk.internal.defaultLocale
import java.util.Locale
import timber.log.Timber

/**
 * Detects changes to the preferred locale and notifies listeners in [localeListeners].
 *
 * @param context the context that will be used to register the locale change listener and trigger locale query with.
 */
internal class LocaleChangeMonitor(val context: Context, val preferences: Preferences) {

    /**
     * Read once from preferences at construction; null when nothing has been stored.
     */
    var currentLocale: String? = preferences.userLocale.get()

    val localeListeners: b_2<String> = a_2()

    private val localeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val newLocale = resolveLocale()
            Timber.d("User locale changed to $newLocale")
            // Saved before listeners run, so a listener reading preferences sees the new value.
            preferences.userLocale.set(newLocale)
            (localeListeners as a_2<String>).e(newLocale)
        }
    }

    init {
        context.registerReceiver(localeReceiver, IntentFilter(Intent.ACTION_LOCALE_CHANGED))
    }

    /**
     * SIM country beats the locale's own region: language en with SIM gb gives en_GB; with no SIM
     * country, a default locale en-US gives en_US.
     */
    fun resolveLocale(): String {
        val simCountry = (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
            .simCountryIso.takeUnless { it.isNullOrEmpty() }
        val preferredLocale = defaultLocale()
        return if (simCountry != null) {
            "${preferredLocale.language}_${simCountry.uppercase(Locale.US)}"
        } else {
            "${preferredLocale.language}_${preferredLocale.country}"
        }
    }

    protected fun finalize() {
        context.unregisterReceiver(localeReceiver)
    }
}
