package app.download

import keyboard.theme.Theme

/**
 * One theme row; its state can be changed only through setState.
 */
class ThemeItem(
    val theme: Theme,
    state: ThemeItemState
) : ThemeListEntry {

    var state: ThemeItemState = state
        private set

    // Keeps the JVM name apart from the property's setter
    @JvmName("updateState")
    fun setState(state: ThemeItemState) {
        this.state = state
    }

    sealed class ThemeItemState {
        object Idle : ThemeItemState()
        object Failed : ThemeItemState()
        class Downloading(val downloaded: Float) : ThemeItemState()
        object Complete : ThemeItemState()
    }
}
