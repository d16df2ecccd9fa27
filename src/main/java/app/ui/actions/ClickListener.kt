package app.ui.actions

import android.view.View
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsScreen
import app.di.AppComponent
import app.events.BaseController
import com.qualeren.keyboard.framework.toolbar.internal.ToolbarView
import com.qualeren.keyboard.framework.vibes.internal.emoji.EmojiView
import emoji.vibes.EmojiViewHolder
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsModel
import com.qualeren.keyboard.inputmethod.latin.settings.SettingsView

// Click handler shared by several views; [kind] selects which action runs on [target] and [payload].
class ClickListener private constructor(val kind: Int, val target: Any, val payload: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // The casts in each branch match the argument order of the secondary constructor that
            // set this kind; a mismatch fails here with ClassCastException, not at construction.
            0 -> handleConfiguration(target as BaseController, payload as ToolbarView)
            1 -> handleAudioState(target as EmojiViewHolder, payload as (EmojiView) -> Unit, view)
            2 -> (target as SettingsView).setItems((payload as SettingsModel.SettingItemData.ChevronLinkData).destination())
            else -> run {
                val itemData = target as SettingsView.SettingPickerItem
                val view2 = payload as SettingsView
                itemData.submitAction()
                // The action is cleared after it runs, so a second tap before dismissal does
                // nothing.
                itemData.submitAction = {}
                view2.viewsHandler.clearSelection()
            }
        }
    }

    private fun handleConfiguration(data: BaseController, toolbarView: ToolbarView) {
        val buttonName = data.title

        // Analytics is sent only when the controller has a title; the enabled check below still
        // runs when it is null.
        buttonName?.let { name ->
            val tracker = AppComponent.component.experiments

            val toolbar = AnalyticsScreen.toolbar

            tracker.trackEvent(
                AnalyticsEvent("ui_button_tapped").apply {
                    putString("name", name)
                    putString("screen_name", toolbar.name)
                    toolbar.type?.let { type -> putString("screen_type", type) }
                    data.subtitle?.let { putString("extra", it) }
                }
            )
        }

        // An enabled controller runs its pending finish callback, if any; a disabled one is
        // updated instead.
        if (data.isEnabled) {
            data.pendingFinish?.invoke()
        } else {
            data.update()
        }
    }

    /**
     * Kind 0 is the toolbar button; the kinds 1 to 3 below are fixed by their constructors, and
     * any other value falls to the picker branch.
     */
    constructor(button: BaseController, toolbar: ToolbarView) : this(0, button, toolbar)

    // The clicked view carries its EmojiView as tag.
    private fun handleAudioState(button: EmojiViewHolder, onEmojiClicked: (EmojiView) -> Unit, view: View) {
        // The animator starts before the callback, so it plays even if the callback throws.
        button.animator.start()
        onEmojiClicked(view.tag as EmojiView)
    }

    constructor(view: EmojiViewHolder, listener: (EmojiView) -> Unit) : this(1, view, listener)

    constructor(settingsView: SettingsView, settingItemData: SettingsModel.SettingItemData.ChevronLinkData) : this(2, settingsView, settingItemData)

    constructor(pickerItem: SettingsView.SettingPickerItem, settingsView: SettingsView) : this(3, pickerItem, settingsView)
}
