package com.qualeren.sdk.internal.repository.vibes

import android.annotation.SuppressLint

import com.qualeren.sdk.Pack
import com.qualeren.sdk.SearchChannel
import com.qualeren.sdk.Vibe
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.framework.data.ClientConfigRepository
import com.qualeren.sdk.internal.framework.database.ProductDatabaseHolder
import com.qualeren.sdk.internal.framework.di.AppModule
import com.qualeren.sdk.internal.toSqlLikePattern
import com.qualeren.sdk.internal.toWireName
import com.squareup.moshi.Moshi
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

@SuppressLint("CheckResult")
internal class VibesRepository {

    lateinit var proxy: ProductDatabaseHolder

    lateinit var clientConfigLoader: ClientConfigRepository

    lateinit var moshi: Moshi

    init {
        val component = DiComponents.framework as AppModule
        proxy = component.dataSource
        // Resolved for its side effects only; the instance is not kept
        component.preferencesProvider.get()
        clientConfigLoader = component.repositoryProvider.get()
        moshi = component.moshi
    }

    fun getVibes(type: Vibe.Type, pack: String?, cacheDays: Int?): List<Vibe> {
        // An explicit cacheDays overrides the client config value for the vibes channel; the days
        // only affect the pack-scoped query.
        val theDays = cacheDays ?: clientConfigLoader.getClientConfig().getCacheDays(SearchChannel.vibesSdkChannel)
        val uids = type.toWireName()

        val findByUid = if (pack != null) {
            proxy.database.vibeDao().findVibesPage(theDays, pack, uids)
        } else {
            // Without a pack, cacheDays is not used and every vibe of this type is returned.
            proxy.database.vibeDao().findVibesByUid(uids)
        }

        return findByUid.map { it.toVibe(moshi) }
    }

    fun getPacks(
        type: Vibe.Type,
        targetId: String?,
        lastRead: Long?,
        fetchAll: Boolean,
    ): List<Pack> {
        val dao = proxy.database.vibeDao()
        val uids = dao.findIconsByUid(type.toWireName()).toList()

        // Only accept uids containing #
        val packs = uids.filter { it.contains('#') }

        // Filter
        val filteredPacks = packs.filter { pack ->
            val clipped = pack.split("#")[0]

            if (targetId != null) {
                // Keep only packs whose channel (the part after the numeric prefix) matches the target
                val nonNumStart = clipped.indexOfFirst { !it.isDigit() }
                // A prefix with no non-digit character has an empty channel, so it matches only an
                // empty targetId; e.g. "12sports" gives "sports".
                val chan = if (nonNumStart < 0) "" else clipped.substring(nonNumStart)

                chan == targetId
            } else {
                // Allow all when fetchAll is set, otherwise only channels marked with *
                fetchAll || clipped.contains('*')
            }
        }

        // Sorting before mapping makes the returned order stable by uid string, independent of the
        // DAO's order.
        val namedPacks = filteredPacks.sorted().map {
            val start = it.substringBefore('#')

            // Drop trailing '!' markers from the name
            var index = start.lastIndex
            // Scans back past every trailing '!'; a prefix made only of '!' yields an empty name,
            // e.g. "abc!!" gives "abc" and "!!" gives "".
            val name = run {
                while (index >= 0) {
                    if (start[index] == '!') {
                        index--
                        continue
                    } else {
                        return@run start.substring(0, index + 1)
                    }
                }
                ""
            }

            val rowId = dao.getRowIdByUid(it)
            val updatedAt = dao.countByType(it)

            // For uids ending with '!', use the featured vibe's featured image as the pack image
            var url: String? = null

            // Fetches that pack's vibes through the page query with the configured cache days; url
            // stays null when no featured vibe or no "featured_image" creative exists.
            if (it.endsWith('!')) {
                val vibes = getVibes(type, it, null)
                val vibe = vibes.firstOrNull { vibe ->
                    vibe.featured == true
                }
                if (vibe != null) {
                    val featuredMedia =
                        vibe.creatives?.find { creative ->
                            creative.type == "featured_image"
                        }
                    url = featuredMedia?.url
                }
            }

            Pack(id = it, name = name, createdAt = rowId, updatedAt = updatedAt, featuredImageUrl = url)
        }

        // Filter by pack update time (passed in parameter)
        if (lastRead != null) {
            // Strictly greater, so a pack whose updatedAt equals lastRead counts as already read
            // and is dropped.
            return namedPacks.filter { it.updatedAt > lastRead }
        }

        return namedPacks
    }

    /**
     * The vibes of [type], or those whose name matches [query], as one page of up to [pageSize]
     * when a query is given.
     */
    fun getVibesPaged(type: Vibe.Type, query: String?, pageSize: Int): Flow<PagingData<Vibe>> {
        val dao = proxy.database.vibeDao()
        val page = PagingData {
            if (query == null) dao.findVibesByUid(type.toWireName()).toList()
            else dao.searchVibesByTerms(query.toSqlLikePattern(), listOf(type.toWireName()), pageSize)
        }
        return TransformedFlow(flowOf(page), this)
    }
}
