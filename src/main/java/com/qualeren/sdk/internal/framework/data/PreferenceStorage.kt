package com.qualeren.sdk.internal.framework.data

import android.content.Context
import android.telephony.TelephonyManager
import com.qualeren.sdk.internal.defaultLocale
import java.util.Locale

/**
 * Gives the client config its locale: [source] holds the stored one, and [detectLocale] works one
 * out from the device when none is stored yet.
 */
internal class PreferenceStorage(private val context: Context, val source: Preferences) {

    /**
     * The default locale's language with the SIM country when there is one, else the locale's own
     * country; e.g. "en_GB".
     */
    fun detectLocale(): String {
        val simCountry = (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
            ?.simCountryIso.takeUnless { it.isNullOrEmpty() }
        val locale = defaultLocale()
        return "${locale.language}_${(simCountry ?: locale.country).uppercase(Locale.US)}"
    }
}
