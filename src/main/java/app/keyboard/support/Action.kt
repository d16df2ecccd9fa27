package app.keyboard.support

interface Action
{
    // Single callback, run when the action is invoked.
    operator fun invoke ()
}
