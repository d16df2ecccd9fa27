/*
 * Wraps the SDK's static entry points for the keyboard. It starts the SDK only when its sync
 * component is missing and hands sync-status observers to the SDK's LiveData. It also reads packs,
 * vibes and search context from the SDK, and it forwards search requests.
 */
package app.keyboard.support

import android.content.Context
import android.view.inputmethod.EditorInfo
import com.qualeren.sdk.KeyboardContext
import androidx.lifecycle.Observer
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.MochaSdkConfig
import com.qualeren.sdk.Pack
import com.qualeren.sdk.Search
import com.qualeren.sdk.SyncStatus
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.Vibe

class SdkBridge
{
    val context : Context

    constructor ( context : Context )
    {
        this.context = context
    }

    // Starts the SDK unless the Application already has; true once its graphs are built.
    fun initialize ( campaignId : String , installVariant : String? ) : Boolean
    {
        // A null syncComponent means no one has started the SDK yet, so this call starts it.
        if ( DiComponents.syncComponent == null )
        {
            MochaSdk.start ( context , MochaSdkConfig ( campaignId , installVariant = installVariant ) )
        }
        // Returns false if the start above did not create the sync component.
        return DiComponents.syncComponent != null
    }

    // The observers here implement Observer without its type argument.
    @Suppress ( "UNCHECKED_CAST" )
    fun observeSyncStatus ( observer : Observer < * > )
    {
        // observeForever ignores lifecycles, so the observer stays registered until it is removed.
        MochaSdk.syncStatusLiveData ().observeForever ( observer as Observer < SyncStatus > )
    }

    fun getPacks ( vibeType : Vibe.Type ) : List < Pack >
    {
        return MochaSdk.Vibes ().getPacks ( vibeType , null )
    }

    fun search ( search : Search )
    {
        AppLog.verbose ( "MochaSdk.Search.search" )

        MochaSdk.Search ().search ( search )
    }

    fun refreshSearch ( editorInfo : EditorInfo? ) : KeyboardContext
    {
        AppLog.verbose ( "MochaSdk.Search.updateEditorInfo" )

        // Passes the editor info, which may be null, to the SDK and returns the KeyboardContext it
        // builds.
        return MochaSdk.Search ().updateEditorInfo ( editorInfo )
    }

    // Leaving name and section as null passes null for them to the SDK.
    fun vibesFor ( vibeType : Vibe.Type , name : String? = null , section : Int? = null ) : List < Vibe >
    {
        return MochaSdk.Vibes ().getVibes ( vibeType , name , section )
    }
}
