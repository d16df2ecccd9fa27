/*
 * Waits for results on the SDK's shared search live data and ignores results for any other search.
 * On the matching result it removes itself as an observer, then passes either the converted vibe
 * list to emitter.b or the error to emitter.a.
 */
package app.vibes2

import androidx.lifecycle.Observer
import app.vibes.VibesRepository
import com.qualeren.sdk.MochaSdk
import com.qualeren.sdk.Search
import com.qualeren.sdk.SearchResults
import com.qualeren.sdk.Vibe

class SearchObserver(
val search: Search,
val converter: VibeRepository,
val emitter: eg.s_2<List<VibesRepository.Vibe2>>
) : Observer<SearchResults> {

    override fun onChanged(result: SearchResults) {
        if (result.search == search) {
            MochaSdk.Search().searchResultsLiveData().removeObserver(this)
            val exception = result.error
            if (exception == null) {
                val b = converter
                // Result entries that are not Vibe instances are dropped before mapRemoteVibes.
                val list = result.results.filterIsInstance<Vibe>()
                emitter.b(b.mapRemoteVibes(list, null))
            } else {
                emitter.a(exception)
            }
        }


    }
}
