/*
 * Feeds hand-built EditorInfo values to single keyboard context rules and checks the
 * KeyboardContext each returns, or null where a rule does not apply. The cases are password fields
 * of two input classes, chat fields needing both multi-line text and a send action, an address bar
 * against a web page field for two browser rules, and one notes package.
 */
package com.qualeren.sdk.internal.framework.ime

import android.app.Application
import android.text.InputType
import android.view.inputmethod.EditorInfo
import com.calsara.keyboard.BrowserContextRule
import com.qualeren.sdk.KeyboardContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// These run under a plain Application: what it tests needs nothing that CalsaraApplication starts.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeyboardContextRulesTest {

    /**
     * Only inputType, imeOptions and packageName are set; every other EditorInfo field keeps its
     * default.
     */
    private fun editor(inputType: Int, imeOptions: Int = 0, packageName: String = "com.example") =
        EditorInfo().also {
            it.inputType = inputType
            it.imeOptions = imeOptions
            it.packageName = packageName
        }

    @Test
    fun passwordRuleChecksTheClassBeforeTheVariation() {
        val rule = PasswordRule()
        assertEquals(
            KeyboardContext.PASSWORD,
            rule.process(editor(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD))
        )
        assertEquals(
            KeyboardContext.PASSWORD,
            rule.process(editor(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD))
        )
        // 0x80 is a text password variation, not a number one.
        assertNull(rule.process(editor(InputType.TYPE_CLASS_NUMBER or 0x80)))
    }

    @Test
    fun messagingRuleNeedsMultiLineTextAndASendLikeAction() {
        val rule = MessagingRule()
        // A short-message text field, still single-line; the cases below add the multi-line flag
        // or leave it out.
        val chat = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE
        // IME_FLAG_NO_ENTER_ACTION sits beside IME_ACTION_SEND and the rule still matches, so the
        // flag does not hide the action from it.
        assertEquals(
            KeyboardContext.MESSAGING,
            rule.process(
                editor(
                    chat or InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                    EditorInfo.IME_ACTION_SEND or EditorInfo.IME_FLAG_NO_ENTER_ACTION
                )
            )
        )
        // Send action but single-line: null.
        assertNull(rule.process(editor(chat, EditorInfo.IME_ACTION_SEND)))
        // Multi-line but a search action, which is not send-like: null.
        assertNull(rule.process(editor(chat or InputType.TYPE_TEXT_FLAG_MULTI_LINE, EditorInfo.IME_ACTION_SEARCH)))
    }

    @Test
    fun browserRulesReportTheAddressBarOfAListedBrowserButNotItsWebFields() {
        // IME_ACTION_NONE (unlike an unspecified action), so only the listed package makes these browser fields.
        val address = editor(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI, EditorInfo.IME_ACTION_NONE, "com.android.chrome")
        // Same package and action as the address; only the URI variation against the web edit text
        // variation tells them apart.
        val page = editor(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT, EditorInfo.IME_ACTION_NONE, "com.android.chrome")
        assertEquals(KeyboardContext.BROWSER, BrowserOrIncognitoRule().process(address))
        assertEquals(KeyboardContext.BROWSER, BrowserContextRule().process(address))
        assertNull(BrowserOrIncognitoRule().process(page))
        assertNull(BrowserContextRule().process(page))
    }

    @Test
    fun notesAppRuleForcesNoContextForKeepOnly() {
        val rule = NotesAppRule()
        // The notes package gets NONE, a context of its own, rather than null.
        assertEquals(KeyboardContext.NONE, rule.process(editor(InputType.TYPE_CLASS_TEXT, packageName = "com.google.android.keep")))
        // Any other package, here the default, gets null.
        assertNull(rule.process(editor(InputType.TYPE_CLASS_TEXT)))
    }
}
