package app.keyboard.support

interface Action
{
    // Single callback, run by calling the action.
    operator fun invoke ()
}
