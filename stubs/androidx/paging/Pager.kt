// Stand-in for androidx.paging.Pager (androidx.paging 3.x, not served here): loads a PagingSource page by page and
// emits, after each page, a PagingData of all the items loaded so far. A source that turns invalid is replaced by a
// new one from the factory, loaded again from its refresh key; an error ends the loading.
package androidx.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class Pager<Key : Any, Value : Any> @JvmOverloads constructor(
    private val config: PagingConfig,
    private val initialKey: Key? = null,
    private val pagingSourceFactory: () -> PagingSource<Key, Value>,
) {
    val flow: Flow<PagingData<Value>> = flow {
        var refreshKey = initialKey
        generations@ while (true) {
            val source = pagingSourceFactory()
            val pages = ArrayList<PagingSource.LoadResult.Page<Key, Value>>()
            var params: PagingSource.LoadParams<Key> =
                PagingSource.LoadParams.Refresh(refreshKey, config.initialLoadSize, false)
            while (true) {
                val result = if (source.invalid) PagingSource.LoadResult.Invalid() else source.load(params)
                when (result) {
                    is PagingSource.LoadResult.Page -> {
                        pages.add(result)
                        val items = pages.flatMap { it.data }
                        emit(PagingData.from(items))
                        val next = result.nextKey ?: return@flow
                        params = PagingSource.LoadParams.Append(next, config.pageSize, false)
                    }
                    is PagingSource.LoadResult.Invalid -> {
                        refreshKey = source.getRefreshKey(PagingState(pages, null, config))
                        continue@generations
                    }
                    is PagingSource.LoadResult.Error -> return@flow
                }
            }
        }
    }
}
