// Stand-in for com.google.gson.annotations.SerializedName under the shortened name the code uses.
// Kotlin, because only an alias of the real annotation is read by Gson when it names the fields.
package ua

typealias b_2 = com.google.gson.annotations.SerializedName
