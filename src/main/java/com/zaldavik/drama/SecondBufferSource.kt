package com.zaldavik.drama

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.firstOrNull

/** The next page of the repository's second source (the JOWO feed), through [SourceProducer]. */
class SecondBufferSource(private val owner: BaseSyncRepository) : suspend () -> LoadResult? {
    override suspend fun invoke(): LoadResult? =
        callbackFlow<Any?> {
            SourceProducer(owner).produce(this)
            awaitClose()
        }.firstOrNull() as LoadResult?
}
