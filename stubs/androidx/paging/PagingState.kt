// Stand-in for androidx.paging.PagingState (androidx.paging 3.x, not served here): the pages loaded so far, given to
// PagingSource.getRefreshKey.
package androidx.paging

class PagingState<Key : Any, Value : Any>(
    val pages: List<PagingSource.LoadResult.Page<Key, Value>>,
    val anchorPosition: Int?,
    val config: PagingConfig,
)
