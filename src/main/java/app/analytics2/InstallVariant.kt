/*
 * On the first call, assigns the install a random variant from variants and stores it in the
 * InstallVariant preferences. Later calls read back that stored value, so each install keeps one
 * variant.
 */
package app.analytics2

import android.content.Context
import app.keyboard.support.PreferencesHelper

object InstallVariant {

	val variants = arrayOf("control", "test", "test2", "test3").asList()

	fun getInstallVariant(context: Context): String {

		val preferences = PreferencesHelper.getNamedPreferences(context, "InstallVariant")
		val fallback: String
		if (preferences.contains("install_variant")) {
			fallback = ""
		} else {
			val random = variants.random()
			preferences.edit().putString("install_variant", random).apply()
			fallback = random
		}
		return preferences.getString("install_variant", fallback).toString()
	}

}
