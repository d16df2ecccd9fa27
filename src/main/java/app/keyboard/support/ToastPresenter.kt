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

    /**
     * Shows the message on the main thread, replacing the toast shown before.
     */
    fun showToast ( message : String )
    {
        handler.post {
            toast?.cancel ()
            toast = Toast.makeText ( context , message , Toast.LENGTH_SHORT ).also { it.show () }
        }
    }
}
