/*
 * Tracks downloaded keyboard themes: their ids are kept as one serialized list under
 * "downloaded_themes" in the "DownloadableThemesRepo" preferences, read once and memoized, while
 * each theme's theme.json is read from ThemeStorage, parsed into a KeyboardTheme and cached by id.
 * installTheme and removeTheme keep storage, cache, memoized list and preferences in step, and
 * getDownloadedThemes walks the list through getTheme. buildVersions turns a "versions" array into
 * Resource.Version entries, with functions typed like ColorParser or ThemeShapeParser reading each
 * value and ones like the List*Factory objects wrapping the result.
 */
package app.themes

import android.content.Context
import app.callbacks.ThemeListProducer
import app.keyboard.support.AppLog
import app.keyboard.support.PreferencesHelper
import app.keyboard.support.SdkBridge
import app.resources.Resource
import keyboard.theme.ColorRef
import keyboard.theme.DrawableRef
import keyboard.theme.KeyboardTheme
import keyboard.theme.PressedStateRef
import keyboard.theme.StringRef
import keyboard.theme.DownloadableTheme

class DownloadableThemesRepository(
    context: Context,
    private val downloadableThemeResources: ThemeStorage,
    private val mochaSdk: SdkBridge
) {
    private val preferences = PreferencesHelper.getNamedPreferencesDefault(context, "DownloadableThemesRepo")

    /**
     * Each of the four reference classes is passed to b() together with a deserializer instance
     * that receives this repository.
     */
    private val gson = ta.j_2().apply {
        b(DrawableRef::class.java, ThemeRefDeserializer(this@DownloadableThemesRepository, 0))
        b(ColorRef::class.java, ThemeValueDeserializer(this@DownloadableThemesRepository, 0))
        b(StringRef::class.java, ThemeRefDeserializer(this@DownloadableThemesRepository, 1))
        b(PressedStateRef::class.java, ThemeValueDeserializer(this@DownloadableThemesRepository, 1))
    }.a()

    /**
     * A failed load stores null, but getTheme uses ?:, so a null entry reads like a miss and the
     * load runs again.
     */
    private val themeCache = mutableMapOf<String, KeyboardTheme?>()
    /**
     * Null until downloadedIds() first reads preferences; after that only installTheme and
     * removeTheme replace it.
     */
    private var downloadedIds: List<String>? = null
    val themes: eg.r_2<List<DownloadableTheme>> = rg.a_2(ThemeListProducer(this))

    /**
     * Keeps the saved id order and drops ids whose theme could not be loaded.
     */
    fun getDownloadedThemes(): List<KeyboardTheme> = downloadedIds()
        .mapNotNull { getTheme(it) }

    /**
     * Reads preferences only on the first call; a missing key yields an empty list, and a parse
     * error from gson.c is not caught here.
     */
    fun downloadedIds(): List<String> = downloadedIds ?: run {
        val string = preferences.getString("downloaded_themes", null)
        val value: List<String> = if (string == null) {
            emptyList()
        } else {
            val type = object : ab.a_2<List<String>>() {}.b
            gson.c(string, type)
        }
        downloadedIds = value
        value
    }

    /**
     * A cache hit is returned directly; otherwise the file is read, parsed and converted, any
     * exception is logged, and the result, possibly null, is stored.
     */
    fun getTheme(id: String): KeyboardTheme? = themeCache[id]
        ?: run {
            val theme = runCatching {
                val value = downloadableThemeResources.readThemeText(id, "theme.json")
                // If the parsed value is not a ta.r_2, the cast throws and runCatching turns it
                // into null.
                val source = ta.t_2.b(value) as ta.r_2
                gson.d(source, KeyboardTheme::class.java)
            }.onFailure { AppLog.error(it) }
                .getOrNull()
            themeCache[id] = theme
            theme
        }

    /**
     * Returns null when el is null; otherwise each version's tags become qualifiers, context reads
     * the value and a null drops that version, and story converts the list. Example: DPI_320,
     * ORIENTATION_LANDSCAPE, LANGUAGE-ANY give Category2.Sharp, Marker.Dimmed, Language("any").
     */
    fun <T : Any, V : Any> buildVersions(
        el: ta.o_2?,
        context: (ta.o_2) -> T?,
        story: (List<Resource.Version<T>>) -> V?
    ): V? {
        val list = el
            ?: return null
        val v = list.n().F("versions").i().mapNotNull versions@{ ver ->
            (ver.n().F("version") to ver.n().F("configurations").i()).let { (version, tags) ->
                // Configuration tags become qualifiers; unknown tags are ignored
                tags.mapNotNull {
                    val tag = it.x()
                    when {
                        // Any other DPI-prefixed tag, such as DPI_120, falls back to
                        // Category2.Plain.
                        tag.startsWith("DPI") -> when (tag) {
                            "DPI_160" -> Resource.Category2.Flat
                            "DPI_240" -> Resource.Category2.Round
                            "DPI_320" -> Resource.Category2.Sharp
                            "DPI_480" -> Resource.Category2.Soft
                            "DPI_640" -> Resource.Category2.Bold
                            else -> Resource.Category2.Plain
                        }
                        // ORIENTATION tags other than portrait or landscape map to Marker.Hidden.
                        tag.startsWith("ORIENTATION") -> when (tag) {
                            "ORIENTATION_PORTRAIT" -> Resource.Marker.Blank
                            "ORIENTATION_LANDSCAPE" -> Resource.Marker.Dimmed
                            else -> Resource.Marker.Hidden
                        }
                        tag.startsWith("LANGUAGE") -> {
                            // Only the exact LANGUAGE- prefix is removed, so a tag like LANGUAGEfr
                            // keeps its whole text as the locale.
                            val locale = tag.removePrefix("LANGUAGE-")
                            if (locale == "ANY")
                                Resource.Language("any")
                            else Resource.Language(locale)
                        }
                        else -> null
                    }
                }.let {
                    // Versions whose value can't be read are skipped
                    context(version)?.let { target -> Resource.Version(it, target) }
                }
            }
        }.let(story)
        return v
    }

    /**
     * Downloads and unpacks the theme into its folder, then adds it to the downloaded ids.
     */
    fun installTheme(id: String, url: String, checksum: String, onProgress: (Float) -> Unit) {
        // Storage runs first; if it throws, the cache, list and preferences stay unchanged.
        downloadableThemeResources.installTheme(id, url, checksum, onProgress)
        themeCache.remove(id)
        // Removing and then appending keeps ids unique and moves a reinstalled id to the end: with
        // [a, b], installing a gives [b, a].
        downloadedIds = downloadedIds() - id + id
        // apply() writes asynchronously, while the memoized list already holds the new value for
        // reads in this process.
        preferences.edit().putString("downloaded_themes", gson.a.toJson(downloadedIds)).apply()
    }

    /**
     * Drops the cache entry and the files, and removes the id from the saved downloaded ids.
     */
    fun removeTheme(id: String) {
        // Removing an id that was never downloaded leaves the list unchanged but still rewrites
        // preferences and deletes its folder if one exists.
        themeCache.remove(id)
        downloadedIds = downloadedIds() - id
        preferences.edit().putString("downloaded_themes", gson.a.toJson(downloadedIds)).apply()
        downloadableThemeResources.getThemeDir(id).deleteRecursively()
    }

}
