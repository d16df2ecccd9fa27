/*
 * Brand is a SearchResult subtype: type, score, rank, searchUrl and keywords are internal JVM
 * fields, while the others are public properties.
 */
package com.qualeren.sdk

import androidx.annotation.Keep

@Keep
data class Brand(
    val id: String,
    @JvmField internal val type: String,
    @JvmField internal val score: Double,
    val name: String?,
    val shortName: String?,
    val link: MochaLink,
    val offerLabel: String?,
    val thumbnails: Collection<String>?,
    @JvmField internal val rank: Int,
    val site: String?,
    @JvmField internal val searchUrl: String?,
    @JvmField internal val keywords: Collection<String>?,
) : SearchResult() {
    /**
     * A null shortName logs as the text "null", because toString is called on the nullable value.
     */
    override val logName: String get() = shortName.toString()

    /**
     * Prints only id and shortName, not the generated all-field form.
     */
    override fun toString(): String = "Brand(id='$id', shortName=$shortName)"
}
