/*
 * Starts activities from a Context, either to open a link or to share text through a chooser.
 * After each start that does not throw, it calls the optional onOpened callback.
 */
package app.keyboard.support

import android.content.Context
import android.content.Intent
import com.calsara.wrc.keyboard.R

class LinkLauncher
{
    var onOpened : ( () -> Unit )? = null

    val context : Context

    constructor ( context : Context )
    {
        this.context = context
    }

    /**
     * Open link URL using a user's default app.
     */
    fun openLink ( link : String )
    {
        try
        {
            // With URI_INTENT_SCHEME, parseUri reads intent: URIs as well as plain links. A
            // malformed one throws and lands in the catch, so onOpened is skipped.
            val intent = Intent.parseUri ( link , Intent.URI_INTENT_SCHEME )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            // Adding BROWSABLE and clearing the component, here and on any selector, stops the URI
            // from naming a specific target activity.
            intent.addCategory ( Intent.CATEGORY_BROWSABLE )
            intent.component = null

            intent.selector?.let {
                it.addCategory ( Intent.CATEGORY_BROWSABLE )
                it.component = null
            }

            context.startActivity ( intent )

            onOpened?.invoke ()
        }
        catch ( t : Throwable )
        {
            AppLog.error ( t )
        }
    }

    fun shareText ( link : String , title : String? )
    {
        val shareIntent = Intent ()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "text/plain"
        shareIntent.putExtra ( Intent.EXTRA_TEXT , link )

        val chooserTitle = title ?: context.getString ( R.string.mocha_utils_share )
        val intent = Intent.createChooser ( shareIntent , chooserTitle )
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        context.startActivity ( intent )

        onOpened?.invoke ()
    }
}
