/*
 * Decides whether the focused editor belongs to a listed browser app and is not a web-content
 * field. It returns the BROWSER context in that case and null otherwise. It reads only the package
 * name and input type from EditorInfo, and compares the package against a fixed set held in the
 * companion.
 */
package com.calsara.keyboard

import android.text.InputType.TYPE_MASK_VARIATION
import android.text.InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT
import android.text.InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS
import android.text.InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
import android.view.inputmethod.EditorInfo
import com.qualeren.sdk.KeyboardContext
import com.qualeren.sdk.KeyboardContextRule

class BrowserContextRule : KeyboardContextRule {
    /**
     * Only the variation bits are compared. For example, a text field with variation URI in a
     * listed package yields BROWSER, while the same package with variation WEB_PASSWORD yields
     * null.
     */
    override fun process(editorInfo: EditorInfo): KeyboardContext? {
        val input = editorInfo.inputType

        // the field's variation must not be one of the web variations
        return KeyboardContext.BROWSER.takeIf {
            browserPackages.contains(editorInfo.packageName)
                    && (input and TYPE_MASK_VARIATION) != TYPE_TEXT_VARIATION_WEB_EDIT_TEXT
                    && (input and TYPE_MASK_VARIATION) != TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS
                    && (input and TYPE_MASK_VARIATION) != TYPE_TEXT_VARIATION_WEB_PASSWORD
        }
    }

    private companion object {
        /**
         * Packages are matched by exact, case-sensitive equality against EditorInfo.packageName.
         * The set is built once and shared by every instance.
         */
        val browserPackages: Set<String> = setOf(
            "mark.via.gp",
            "com.ksmobile.cb",
            "com.dolphin.browser.zero",
            "com.kiwibrowser.browser",
            "com.mx.browser",
            "com.apusapps.browser",
            "acr.browser.barebones",
            "com.yandex.browser.lite",
            "com.google.android.apps.searchlite",
            "com.android.chrome",
            "com.opera.browser",
            "com.sec.android.app.sbrowser",
            "org.mozilla.focus",
            "com.microsoft.emmx",
            "com.hsv.freeadblockerbrowser",
            "com.cloudmosa.puffinFree",
            "com.UCMobile.intl",
            "com.brave.browser",
            "com.yandex.browser",
            "org.mozilla.firefox",
            "com.cake.browser",
            "com.opera.touch",
            "com.noxgroup.app.browser",
            "com.ucturbo",
            "com.mi.globalbrowser.mini",
            "com.vivaldi.browser",
            "com.google.android.googlequicksearchbox", // Google search
        )
    }
}
