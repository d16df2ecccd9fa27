/*
 * Answers each VibesRepository query by building a loader or task object around this repository,
 * and stores premium vibes on disk. Each vibe's downloads go into a per-pack folder under
 * vibesDir, and only paths relative to vibesDir are stored. resolvePath and toCreatives turn those
 * paths back into absolute ones when they are read. clearVibe removes both the folder and the
 * pack's rows in the three DAOs. The remaining helpers map SDK packs, vibes and database entities
 * into the VibesRepository model types.
 */
package app.vibes2

import android.content.Context
import app.di2.DefaultPacksStore
import app.downloads.VibeDownloadTask
import app.keyboard.support.DualSource
import app.keyboard.support.PrefixNaming
import app.keyboard.support.SdkBridge
import app.tasks.PackDownloadTask
import app.tasks.ThemeCategoriesMapper
import app.vibes.VibesRepository
import packs.DownloadedPackDao
import packs.FormatDao
import packs.Pack2
import packs.PackDao
import packs.PackEntity
import com.qualeren.keyboard.framework.vibes.internal.db.MediaType
import com.qualeren.sdk.Pack
import com.qualeren.sdk.Vibe
import java.io.File
import java.io.IOException
import java.net.URL
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.SingleOnSubscribe

/**
 * The loaders are cast to the subscribe interface of the expected result type without a check, so
 * each loader must emit exactly that type or a ClassCastException appears when the value is used.
 */
@Suppress("UNCHECKED_CAST")
class VibeRepository(
    @JvmField val sdkBridge: SdkBridge,
    @JvmField val creativeCache: FormatDao,
    @JvmField val thumbnailCache: DownloadedPackDao,
    @JvmField val vibeDao: PackDao,
    context: Context,
    val scheduler: DualSource,
    @JvmField val preferences: DefaultPacksStore,
) : VibesRepository {

    /**
     * Root for all cached vibe files; every stored format path is relative to it.
     */
    val vibesDir = File(context.filesDir, PrefixNaming.getName("vibes"))

    override fun downloadPack(type: VibesRepository.ContentType, id: String): eg.a_2 =
        ng.b_2(PackDownloadTask(this, id))

    override fun downloadVibe(type: VibesRepository.ContentType, vibe: VibesRepository.Vibe2): eg.a_2 =
        ng.b_2(VibeDownloadTask(vibe, this, type))

    /**
     * The same loader class is built here with a trailing 2, in getDownloadProgress with 3, and
     * with a query in getVibes and searchVibes.
     */
    override fun getPack(type: VibesRepository.ContentType, id: String): eg.r_2<VibesRepository.Pack2> =
        rg.a_2(PackVibesLoader(this, type, id, 2) as SingleOnSubscribe<VibesRepository.Pack2>)

    // The loader observes the SDK's search results, LiveData, which only the main thread may observe.
    override fun getVibes(type: VibesRepository.ContentType, query: String): eg.r_2<List<VibesRepository.Vibe2>> =
        rg.a_2(PackVibesLoader(query, this, type) as SingleOnSubscribe<List<VibesRepository.Vibe2>>).k(scheduler.second)

    override fun getPacks(type: VibesRepository.ContentType): eg.r_2<List<VibesRepository.Pack2>> =
        rg.a_2(PackListLoader(this, type, 0) as SingleOnSubscribe<List<VibesRepository.Pack2>>)

    override fun getInstalledPacks(type: VibesRepository.ContentType): eg.r_2<List<VibesRepository.Pack2>> =
        rg.a_2(PackListLoader(this, type, 1) as SingleOnSubscribe<List<VibesRepository.Pack2>>)

    override fun searchVibes(type: VibesRepository.ContentType, query: String): eg.r_2<List<VibesRepository.Vibe2>> =
        rg.a_2(PackVibesLoader(this, query, type) as SingleOnSubscribe<List<VibesRepository.Vibe2>>)

    override fun getFeaturedVibes(type: VibesRepository.ContentType): eg.r_2<List<VibesRepository.Vibe2>> =
        rg.a_2(VibeTypeLoader(this, type, 1) as SingleOnSubscribe<List<VibesRepository.Vibe2>>)

    /**
     * Built with 0 and cast to a Boolean result, whereas getFeaturedVibes passes 1 and casts to a
     * vibe list.
     */
    override fun hasInstalledContent(type: VibesRepository.ContentType): eg.r_2<Boolean> =
        rg.a_2(VibeTypeLoader(this, type, 0) as SingleOnSubscribe<Boolean>)

    override fun getDownloadProgress(type: VibesRepository.ContentType, id: String): eg.l_2<Float> =
        qg.b_2(PackVibesLoader(this, type, id, 3) as ObservableOnSubscribe<Float>)

    override fun getCategories(type: VibesRepository.ContentType): eg.l_2<List<VibesRepository.Pack2>> =
        qg.b_2(ThemeCategoriesMapper(this, type))

    /**
     * Downloads every creative of a vibe except the featured image and returns a Pack2 that lists
     * them by relative path, with the first stored file's path also passed as the second argument.
     * Throws if creatives is null, if the folder can't be made, or if any download fails.
     */
    @Throws(IOException::class)
    fun cacheVibe(vibe: Vibe, packId: String, type: VibesRepository.ContentType): Pack2 {
        val remoteFormats = vibe.creatives!!
        val id = vibe.id
        val formats = mutableListOf<Pack2.Format>()
        // Slashes are stripped so a pack id yields a single folder level, e.g. "a/b" becomes "ab";
        // clearVibe builds the same name.
        val assetDir = File(vibesDir, packId.replace("/", "")).apply {
            if (exists() || mkdirs()) {
                Unit
            } else {
                throw RuntimeException()
            }
        }

        remoteFormats.forEach { creative ->
            if (creative.type != "featured_image") {
                try {
                    // For type "image/gif" and vibe id "v/1", this and the next line give the file
                    // name "v1.gif".
                    val extension = creative.type.substringAfterLast("/")
                    val fileName = id.replace("/", "") + "." + extension
                    val file = File(assetDir, fileName)
                    URL(creative.url).openStream().use { input ->
                        file.outputStream().use { output ->
                            input.copyTo(output)
                        }
                    }
                    // A file at vibesDir + "/ab/v1.gif" is stored as "/ab/v1.gif"; resolvePath
                    // adds the prefix back.
                    formats += Pack2.Format(
                        file.absolutePath.removePrefix(vibesDir.absolutePath),
                        creative.type, creative.width, creative.height
                    )
                } catch (e: Throwable) {
                    // Remove the files already stored for this vibe before failing
                    formats.forEach { format ->
                        try {
                            // Delete failures are ignored so that the original download error is
                            // the one that propagates.
                            File(resolvePath(format.url)).delete()
                        } catch (_: Throwable) {
                        }
                    }
                    throw e
                }
            }
        }
        return Pack2(
            vibe.id,
            formats[0].url,
            type.toDbType(),
            formats,
            packId,
            true
        )
    }

    /**
     * Plain string concatenation, which works because cacheVibe stores paths that begin with a
     * separator.
     */
    fun resolvePath(relativePath: String) = vibesDir.absolutePath + relativePath
    /**
     * Only premium packs have their paths made absolute; other urls pass through unchanged, and a
     * null format list yields no formats.
     */
    fun toCreatives(pack: Pack2) = pack.formats.orEmpty()
        .map { format ->
            VibesRepository.Vibe2.Format(
                format.mimeType,
                if (pack.isPremium) resolvePath(format.url) else format.url,
                format.width, format.height, pack.isPremium,
            )
        }

    /**
     * Removes the pack folder, then the pack's rows from the three DAOs; the database deletes
     * still run if the folder delete fails, because deleteRecursively reports failure only by
     * returning false.
     */
    fun clearVibe(packId: String) {
        File(vibesDir, packId.replace("/", "")).deleteRecursively()

        vibeDao.deleteById(packId)
        creativeCache.deleteByPackId(packId)
        thumbnailCache.deleteById(packId)
    }

    /**
     * This is an exhaustive when with no else, so a new ContentType won't compile until both this
     * and toVibeType map it.
     */
    fun VibesRepository.ContentType.toDbType(): MediaType = when (this) {
        VibesRepository.ContentType.GIF -> MediaType.GIF
        VibesRepository.ContentType.STICKER -> MediaType.STICKER
        VibesRepository.ContentType.WALLPAPER -> MediaType.WALLPAPER
    }

    fun VibesRepository.ContentType.toVibeType(): Vibe.Type = when (this) {
        VibesRepository.ContentType.GIF -> Vibe.Type.GIF
        VibesRepository.ContentType.STICKER -> Vibe.Type.STICKER
        VibesRepository.ContentType.WALLPAPER -> Vibe.Type.WALLPAPER
    }

    /**
     * The installed flag is true only when the pack id is in set.
     */
    fun Pack.toPack(set: Set<String>) = VibesRepository.Pack2(id, name,
        featuredImageUrl, set.contains(id), createdAt)

    fun List<PackEntity>.toPacks(): List<VibesRepository.Pack2> {
        return this.map { entity ->
            VibesRepository.Pack2(entity.id, entity.name, null, true, entity.addedTime,)
        }
    }

    fun mapRemoteVibes(list: List<Vibe>, packId: String?): List<VibesRepository.Vibe2> {
        return list
            .mapNotNull { vibe ->
                try {
                    // A null thumbnail or creative list throws here, and the catch turns that vibe
                    // into null so that mapNotNull drops it instead of failing the whole list.
                    VibesRepository.Vibe2(
                        vibe.id,
                        vibe.thumbnail!!,
                        vibe.creatives!!.map { creative ->
                            VibesRepository.Vibe2.Format(
                                creative.type,
                                creative.url,
                                creative.width,
                                creative.height,
                                false,
                            )
                        },
                        packId,
                        false,
                    )
                } catch (_: Throwable) {
                    null
                }
            }
            .sortedWith(ReverseVibeComparator())
    }

    /**
     * Keeps the input order, unlike mapRemoteVibes, and goes through toCreatives so that premium
     * formats get absolute paths.
     */
    fun mapCachedVibes(list: List<Pack2>): List<VibesRepository.Vibe2> {
        return list
            .map { pack ->
                VibesRepository.Vibe2(
                    pack.id, pack.thumbnailUrl,
                    toCreatives(pack), pack.title,
                    pack.isPremium,
                )
            }
    }

    // Sorts vibes by id in descending order
    class ReverseVibeComparator : Comparator<VibesRepository.Vibe2> {
        override fun compare(a: VibesRepository.Vibe2, b: VibesRepository.Vibe2): Int {
            // Swapping the arguments reverses natural order, so ids 1, 3, 2 come out as 3, 2, 1.
            return compareValues(b.vibeId, a.vibeId)
        }
    }

}
