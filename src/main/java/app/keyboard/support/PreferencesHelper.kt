/*
 * Opens SharedPreferences files whose names go through PrefixNaming.getName. The main file is
 * built from "preferences". Named files use MODE_PRIVATE by default, and
 * getNamedPreferencesDefault and both Context extensions call getNamedPreferences with that
 * default mode.
 */
package app.keyboard.support

import android.content.Context
import android.content.SharedPreferences

object PreferencesHelper
{
    fun getPreferences ( context : Context ) : SharedPreferences =
        context.getSharedPreferences ( getPreferencesName (), Context.MODE_PRIVATE )

    fun getPreferencesName () = PrefixNaming.getName ( "preferences" )

    fun getNamedPreferences ( context : Context , name : String , mode : Int = Context.MODE_PRIVATE ) : SharedPreferences =
        context.getSharedPreferences ( PrefixNaming.getName ( name ) , mode )

    fun getNamedPreferencesDefault ( context : Context , name : String ) : SharedPreferences = getNamedPreferences ( context , name )
}

fun Context.getNamedPreferencesDefault ( name : String ) : SharedPreferences = PreferencesHelper.getNamedPreferences ( this , name )

fun Context.prefs ( name : String ) : SharedPreferences = PreferencesHelper.getNamedPreferences ( this , name )
