package app.keyboard.support

import android.content.Context
import android.os.Handler
import android.widget.Toast

class ToastPresenter
{
    val context : Context
    val handler : Handler

    // Null until a toast has been assigned.
    var toast : Toast? = null

    constructor ( context : Context , handler : Handler )
    {
        this.context = context
        this.handler = handler
    }
}
