/*
 * Turns a URL into a MochaLink, adding the stored zsb preference as a query parameter; a null URL
 * yields MochaLink(null).
 */
package com.qualeren.sdk.internal.framework.links

import android.net.Uri
import com.qualeren.sdk.MochaLink
import com.qualeren.sdk.internal.framework.data.Preferences

internal class MochaLinkFactory(
    private val preferences: Preferences
) {
    fun createLink(url: String?): MochaLink {
        if (url == null) return MochaLink(null)
        // With no stored zsb, the elvis falls back to the untouched URL.
        return preferences.zsbStore.get()?.let { ZSB ->
            Uri.parse(url).buildUpon().appendQueryParameter("zsb", ZSB).build().toString()
        }?.let { MochaLink(it) } ?: MochaLink(url)
    }
}
