package bridezo

/**
 * Whether the screen of the toolbar's hidden ("more") buttons is open.
 */
class ExpandedButtonScreenState {
    var expanded: Boolean = false

    val isOpen: Boolean
        get() = expanded
}
