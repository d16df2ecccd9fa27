package features

/**
 * Switches of the keyboard toolbar.
 */
object ToolbarFeatures {
    /** Buttons that do not fit go behind a "more" button instead of scrolling. */
    var expandableToolbar: Boolean = true
}
