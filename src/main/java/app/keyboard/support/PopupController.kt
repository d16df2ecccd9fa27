/*
 * Holds the state one popup needs: its Handler and Context, anchor view, touch point, showing and
 * dismissed flags, and a Runnable built by a1_2 from this controller.
 */
package app.keyboard.support

import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.view.View
import androidx.appcompat.widget.a1_2

class PopupController ( @JvmField val handler : Handler , @JvmField val context : Context )
{
    @JvmField var onDismiss : ( () -> Unit )? = null

    /**
     * Must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var getView : ( Float , Float ) -> View?

    @JvmField var showing : Boolean = false

    @JvmField var dismissed : Boolean = false

    @JvmField var anchorView : View? = null

    @JvmField val hideRunnable : Runnable = a1_2 ( this )

    @JvmField val touchPoint = PointF ()
}
