package app.keyboard.support

import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.view.View
import androidx.appcompat.widget.a1_2

class PopupController ( val handler : Handler , val context : Context )
{
    var onDismiss : ( () -> Unit )? = null

    /**
     * Must be set before it is first read, or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var getView : ( Float , Float ) -> View?

    var showing : Boolean = false

    var dismissed : Boolean = false

    var anchorView : View? = null

    val pendingRunnable : Runnable = a1_2 ( this )

    val touchPoint = PointF ()
}
