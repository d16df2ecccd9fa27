package app.keyboard.support

object PrefixNaming
{
    private val PREFIX = "com.qualeren.keyboard"

    // For example "preferences" becomes "com.qualeren.keyboard_preferences".
    fun getName ( name : String ) = "${PREFIX}_${name}"
}
