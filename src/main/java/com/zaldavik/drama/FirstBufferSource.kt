package com.zaldavik.drama

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.firstOrNull

/** The next page of the repository's first source (the ShortPlay feed), through [ItemEvent]. */
class FirstBufferSource(private val owner: BaseSyncRepository) : suspend () -> LoadResult? {
    override suspend fun invoke(): LoadResult? =
        callbackFlow<Any?> {
            owner.produceFirstBuffer(this)
            awaitClose()
        }.firstOrNull() as LoadResult?
}
