@file:JvmName("ImageUtilsKt")

package com.qualeren.sdk.internal

import android.content.res.Resources
import android.os.Looper
import com.qualeren.sdk.MochaSdkException
import org.threeten.bp.ZoneId
import java.util.Locale

/**
 * Returns this value, or throws a [MochaSdkException] with [message] if it is null.
 */
internal fun <T : Any> T?.requireNonNull(message: String): T =
    this ?: throw MochaSdkException(message)

@JvmName("requireValue")
internal fun <T : Any> requireNonNull(value: T?, message: String): T = value.requireNonNull(message)

private val heightPattern = Regex("h_\\d+")
private val widthPattern = Regex("w_\\d+")
private val qualityPattern = Regex("q_\\d+")
/**
 * Matches one digit, a dot and decimals, so "dpr_2.0" is replaced but "dpr_10.0" or "dpr_2" are
 * not.
 */
private val dprPattern = Regex("dpr_\\d\\.\\d+")

/**
 * Only existing parameters are rewritten; a URL lacking w_, h_ or q_ gets none added.
 * "w_400,h_300" becomes "w_96,h_96".
 */
internal fun resizeImageUrl(url: String?) = url
    ?.replace(widthPattern, "w_96")
    ?.replace(heightPattern, "h_96")
    ?.replace(qualityPattern, "q_80")

/**
 * Density is a float, so "dpr_1.0" on a 2.75 screen becomes "dpr_2.75".
 */
internal fun replaceDprParam(url: String?) = url?.replace(
    dprPattern,
    "dpr_${Resources.getSystem().displayMetrics.density}",
)

/**
 * The backslash escapes only take effect if the query declares ESCAPE '\'. Example: " 50%_off "
 * becomes "%50\%\_off%".
 */
internal fun String.toSqlLikePattern(wrapWithWildcard: Boolean = true): String {
    // Trim surrounding spaces and escape SQL LIKE wildcard characters.
    val query = trim()
        .replace("%", "\\%")
        .replace("_", "\\_")
    // Make search more lenient by adding a leading wildcard: test% => %test%
    // Callers can opt for a prefix-only match instead.
    return if (wrapWithWildcard) "%$query%" else "${query}%"
}

/** A regex matching runs of non-word characters (e.g. spaces). */
internal val nonWordPattern = Regex("\\W+")

/**
 * An assertion to ensure that this is not called from the main thread.
 *
 * @throws MochaSdkException if called from the main thread
 **/
internal fun assertNotMainThread() {
    // Compares loopers, so a background thread without a looper passes the check.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        throw MochaSdkException("Must not be invoked from the main thread.")
    }
}

/** The UTC timezone. */
internal val utcZone: ZoneId = ZoneId.of("UTC")

/** The device's timezone, read on each use. */
internal val localZoneId: ZoneId
    get() = ZoneId.systemDefault()

/** The default locale. */
internal fun defaultLocale(): Locale = Locale.getDefault()

/**
 * Lowercases this string using the default locale.
 */
internal fun String.toLocaleLowerCase(): String = lowercase(Locale.getDefault())
