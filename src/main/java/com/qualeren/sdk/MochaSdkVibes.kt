package com.qualeren.sdk

import androidx.annotation.Keep
import androidx.paging.PagingData
import com.qualeren.sdk.internal.DiComponents
import com.qualeren.sdk.internal.assertNotMainThread
import com.qualeren.sdk.internal.di.component.RepositoryComponent
import com.qualeren.sdk.internal.repository.vibes.VibesRepository
import kotlinx.coroutines.flow.Flow

/**
 * Used to browse Mocha Vibes and their available packs
 */
@Keep
class MochaSdkVibes internal constructor() {

    /**
     * This is set only when DiComponents.appComponent is non-null. Otherwise the first call throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var vibesRepository: VibesRepository

    init {
        DiComponents.appComponent?.let { component ->
            vibesRepository = (component as RepositoryComponent).vibesRepository.get()
        }
    }

    /**
     * Gets the list of all packs from Mocha containing vibes of the given type.
     *
     * Note: This is a synchronous call that needs to execute on background thread.
     *
     * @param type - The type of vibe of which to retrieve packs.
     */
    @JvmOverloads
    fun getPacks(
        type: Vibe.Type,
        query: String? = null,
        since: Long? = null
    ): List<Pack> {
        // This blocks the caller, so it is rejected on the main thread before reaching the
        // repository.
        assertNotMainThread()
        // The last argument is false here, while searchPacks passes true for the same call.
        return vibesRepository.getPacks(type, query, since, false)
    }

    /**
     * Gets the packs containing vibes of the given type whose name contains the query,
     * ignoring case.
     *
     * Note: This is a synchronous call that needs to execute on background thread.
     *
     * @param type - The type of vibe of which to search packs.
     * @param query - Text that the pack name has to contain.
     */
    fun searchPacks(
        type: Vibe.Type,
        query: String
    ): List<Pack> {
        assertNotMainThread()
        // Only sticker, GIF and wallpaper packs can be searched. Every other type returns an empty
        // list without touching the repository.
        return when (type) {
            Vibe.Type.STICKER, Vibe.Type.GIF, Vibe.Type.WALLPAPER -> {
                // All packs of the type are fetched with no query or since filter, and name
                // matching happens locally afterwards.
                vibesRepository.getPacks(
                    type,
                    null,
                    null,
                    true
                ).filter {
                    // An empty query matches every pack, because every string contains the empty
                    // string.
                    it.name.contains(query, ignoreCase = true)
                }
            }
            else -> emptyList()
        }
    }

    /**
     * Gets the list of all vibes from Mocha.
     *
     * Note: This is a synchronous call that needs to execute on background thread.
     *
     * @param type - The type of vibe to retrieve.
     * @param pack - The pack name to filter for (optional).
     * @param limit - Maximum number of vibes to return (optional).
     */
    @JvmOverloads
    fun getVibes(
        type: Vibe.Type,
        pack: String? = null,
        limit: Int? = null
    ): List<Vibe> {
        // This is a synchronous repository read, so it must not run on the main thread.
        assertNotMainThread()
        return vibesRepository.getVibes(type, pack, limit)
    }

    /**
     * Returns a [Flow] of paged vibes of the given type, optionally matching a query.
     *
     * Note: This call must not be made on the main thread.
     *
     * @param type - The type of vibe to retrieve.
     * @param query - The query to match vibes against (optional).
     * @param pageSize - Number of vibes to load per page.
     */
    @JvmOverloads
    fun getVibesPaged(
        type: Vibe.Type,
        query: String? = null,
        pageSize: Int
    ): Flow<PagingData<Vibe>> {
        // The thread check runs when the Flow is created, not when it is collected.
        assertNotMainThread()
        return vibesRepository.getVibesPaged(type, query, pageSize)
    }

    companion object
}
