package app.keyboard.support

interface Action
{
    // Single callback taken when the action is clicked.
    fun onClick ()
}
