/*
 * Base logger with an optional tag. Every level method, here and in AppLog and its DebugLogger,
 * goes through log. log hands any throwable to AppLog.onError when that hook is set, so one hook
 * sees the errors from every logger.
 */
package app.keyboard.support

import android.util.Log
import java.util.regex.Pattern

open class TaggedLogger ( val tag : String? )
{
    val ignoredTags : List < String > = listOf (
        TaggedLogger::class.java.name ,
        AppLog::class.java.name ,
        AppLog.Companion::class.java.name
    )

    /**
     * Builds an untagged logger, the same as passing a null tag.
     */
    constructor () : this ( null )

    open fun error ( message : String )
    {
        log ( Log.ERROR , message , null )
    }

    open fun error ( t : Throwable , message : String? )
    {
        log ( Log.ERROR , message , t )
    }

    open fun info ( message : String )
    {
        log ( Log.INFO , message , null )
    }

    open fun warn ( message : String )
    {
        log ( Log.WARN , message , null )
    }

    fun log ( priority : Int , message : String? , t : Throwable? )
    {
        // Throwables are passed on to the global error hook, if one is set.
        if ( t != null )
        {
            AppLog.onError?.invoke ( t )
        }
    }

    companion object
    {
        @Deprecated ( "" )
        @JvmField
        val ANONYMOUS_SUFFIX_PATTERN : Pattern = Pattern.compile ( "(\\$\\d+)+$" )
    }
}
