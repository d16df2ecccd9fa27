package app.keyboard.support

import app.view.ViewRef

interface DualSource
{
    // Two view references exposed side by side.
    val first : ViewRef

    val second : ViewRef
}
