package focus

import android.view.View
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsView

/**
 * Focus listener of the settings panel's input row: while its field has the focus, the keys type
 * into that field instead of the editor.
 */
class EmojiVibe(private val view: SettingsView, private val holder: SettingsView.SettingInputItem) :
    View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) view.editor.attachTextView(holder.binding.inputField)
    }
}
