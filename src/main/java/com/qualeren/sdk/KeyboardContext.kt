/*
 * Closed set of keyboard contexts: five singleton objects plus CUSTOM, which carries a free-form
 * tag and compares equal by it.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep
sealed class KeyboardContext {
    @Keep
    object NONE : KeyboardContext()

    @Keep
    object MESSAGING : KeyboardContext()

    @Keep
    object BROWSER : KeyboardContext()

    @Keep
    object INCOGNITO : KeyboardContext()

    @Keep
    object PASSWORD : KeyboardContext()

    @Keep
    data class CUSTOM(val tag: String) : KeyboardContext()
}
