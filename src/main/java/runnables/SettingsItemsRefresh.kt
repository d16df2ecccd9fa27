package runnables

import com.qualeren.keyboard.inputmethod.latin.databinding.MochaSettingsViewBinding
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsView

/**
 * Posted by SettingsView.refresh: rebinds the rows of the settings list, once the list is shown,
 * so that they show the values the model holds now.
 */
class SettingsItemsRefresh(private val binding: MochaSettingsViewBinding, private val view: SettingsView) : Runnable {

    override fun run() {
        if (binding.settingsRecyclerView.adapter != null) view.setItems(view.items)
    }
}
