package app.util2

/** A press-and-hold control's owner: ViewTouchListener's kind 0 marks its presses on touchTracker. */
class PressAndHoldOwner {
    val touchTracker = TouchTracker()

    companion object {
        const val STATE_FLAG = 0
    }
}
