/*
 * Provides the repository's items by calling fetchItems with the configured sources each time
 * items is read. The result is passed to .g with a lambda that maps the list through
 * SocialFeedMapper.MODE_2 and casts it to repository items.
 */
package app.mivilor

import app.callbacks.SocialFeedMapper
import com.qualeren.keyboard.miviLor.internal.MiviLorApiClient

internal class MiviLorRepositoryImpl(
    private val api: MiviLorApiClient,
    private val sources: String,
) : MiviLorRepository {
    override val items: eg.r_2<List<MiviLorRepository.Item>>
        get() = api.fetchItems(sources)
            .g { items ->
                @Suppress("UNCHECKED_CAST")
                SocialFeedMapper.MODE_2.apply(items) as List<MiviLorRepository.Item>
            }
}
