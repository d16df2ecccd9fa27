package themes

import keyboard.theme.Theme

/**
 * A theme of the keyboard's themes panel with where it stands: selected, installed and available,
 * downloadable, or downloading. Bound views are told of every change.
 */
class ThemeState(var theme: Theme, state: State, category: Category = Category.Default) : ListItem() {

    var state: State = state
        set(value) {
            field = value
            notifyChange()
        }

    var category: Category = category
        set(value) {
            field = value
            notifyChange()
        }

    enum class State { Selected, Available, Downloadable, Downloading }

    enum class Category { Default, Downloadable }
}
