/*
 * Provides one logger for the whole process. The companion object is itself an untagged
 * TaggedLogger, so calls such as AppLog.error and AppLog.info pass through TaggedLogger.log to the
 * shared onError hook. The @JvmStatic overloads let Java callers use these calls as static
 * methods. tag builds a separate logger for each tag, and DebugLogger offers alias methods that
 * log at ERROR or DEBUG with no tag.
 */
package app.keyboard.support

import android.util.Log

class AppLog
{
    companion object : TaggedLogger ( null )
    {
        /**
         * Receives every throwable that any TaggedLogger, AppLog or DebugLogger passes to log;
         * while this is null, nothing receives them.
         */
        var onError : ( ( Throwable ) -> Unit )? = null

        /**
         * The logger that the app's error paths share; its throwables go to the same onError hook.
         */
        @JvmField
        val logger : DebugLogger = DebugLogger ()

        /**
         * These overrides only call through to TaggedLogger, so the level methods stay callable
         * directly on AppLog.
         */
        override fun error ( message : String )
        {
            super.error ( message )
        }

        override fun error ( t : Throwable , message : String? )
        {
            super.error ( t , message )
        }

        override fun info ( message : String )
        {
            super.info ( message )
        }

        override fun warn ( message : String )
        {
            super.warn ( message )
        }

        /**
         * Logs at ERROR with no message; only the throwable reaches onError.
         */
        fun error ( t : Throwable )
        {
            log ( Log.ERROR , null , t )
        }

        fun verbose ( message : String )
        {
            log ( Log.VERBOSE , message , null )
        }

        @JvmStatic
        fun debug ( message : String )
        {
            log ( Log.DEBUG , message , null )
        }

        @JvmStatic
        fun info ( t : Throwable? , message : String? )
        {
            log ( Log.INFO , message , t )
        }

        /**
         * Each call builds a new logger, and its throwables still go to the shared AppLog.onError.
         */
        @JvmStatic
        fun tag ( tag : String ) : TaggedLogger = TaggedLogger ( tag )

        @JvmStatic
        fun warn ( t : Throwable , message : String )
        {
            log ( Log.WARN , message , t )
        }
    }

    /**
     * A logger without a tag, under the names that the error paths call it by.
     */
    class DebugLogger : TaggedLogger ( null )
    {
        fun exception ( t : Throwable ) = log ( Log.ERROR , null , t )

        fun logError ( t : Throwable ) = log ( Log.ERROR , null , t )

        fun logException ( t : Throwable ) = log ( Log.ERROR , null , t )

        fun report ( t : Throwable ) = log ( Log.ERROR , null , t )

        fun reportError ( t : Throwable ) = log ( Log.ERROR , null , t )

        fun error ( t : Throwable ) = log ( Log.ERROR , null , t )

        fun debug ( message : String ) = log ( Log.DEBUG , message , null )

        fun d ( message : String ) = log ( Log.DEBUG , message , null )
    }
}
