/*
 * Adapts a flow of paged database entities into a flow of paged Vibe values: collecting it
 * collects the upstream through a wrapping collector that converts every emitted page using the
 * repository's Moshi instance.
 */
package com.qualeren.sdk.internal.repository.vibes

import androidx.paging.PagingData
import androidx.paging.map
import com.qualeren.sdk.Vibe
import com.qualeren.sdk.internal.framework.database.VibeEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TransformedFlow(
    private val upstream: Flow<PagingData<VibeEntity>>,
    private val repository: VibesRepository,
) : Flow<PagingData<Vibe>> {

    override suspend fun collect(collector: FlowCollector<PagingData<Vibe>>) {
        upstream.collect(TransformedFlowCollector(collector, repository))
    }

    private class TransformedFlowCollector(
        private val collector: FlowCollector<PagingData<Vibe>>,
        private val repository: VibesRepository,
    ) : FlowCollector<PagingData<VibeEntity>> {
        override suspend fun emit(value: PagingData<VibeEntity>) {
            // The conversion is attached to the page rather than run here, so each entity becomes
            // a Vibe only when paging reads it.
            collector.emit(value.map { entity ->
                entity.toVibe(repository.moshi)
            })
        }
    }
}
