package app.events

import android.net.Uri
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.qualeren.keyboard.inputmethod.keyboard.DeleteKeyOnTouchListener
import java.util.Locale

/**
 * IME operations that controllers call without depending on the service class itself.
 */
interface ImeActions {

    /**
     * Returns the current locale used by the IME.
     */
    fun getLocale(): Locale

    /**
     * Controls the visibility of the suggestion candidate view.
     */
    fun setCandidatesVisible(visible: Boolean)

    /**
     * Sets a listener for suggestion text changes.
     */
    fun setSuggestionListener(listener: (CharSequence) -> Unit)

    /**
     * Attaches the IME to a TextView.
     */
    fun attachTextView(view: TextView)

    /**
     * Returns information about the active editor.
     */
    fun getEditorInfo(): EditorInfo

    /**
     * Returns the current text in the editor.
     */
    fun getCurrentText(): String

    /**
     * Sets a listener for text changes.
     */
    fun setTextListener(listener: (CharSequence) -> Unit)

    /**
     * Commits any pending composing text.
     */
    fun commitPending()

    /**
     * Commits provided text to the editor.
     */
    fun commitText(text: CharSequence)

    /**
     * Returns true if composing text is active.
     */
    fun isComposing(): Boolean

    /**
     * Commits the content at a URI into the editor: title is its MIME type, subtitle its
     * description, referrer its link.
     */
    fun openUri(uri: Uri, title: String, subtitle: String, referrer: Uri?)

    /**
     * Sets listener for language/locale changes.
     */
    fun setLanguageListener(listener: (String) -> Unit)

    /**
     * Sets listener for keyboard mode changes.
     */
    fun setModeListener(listener: (String) -> Unit)

    /**
     * Gets the delete key touch listener.
     */
    fun getDeleteKeyListener(): DeleteKeyOnTouchListener

    /**
     * Returns the currently selected text.
     */
    fun getSelectedText(): CharSequence
}
