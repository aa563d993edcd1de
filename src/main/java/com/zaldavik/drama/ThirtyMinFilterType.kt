package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The IO block of [startPlayIndex]: the stored record of drama [dramaId] (its episode and progress
 * say where to resume), or null when it was never watched. [completion] is the unused continuation
 * slot of the call site.
 */
class ThirtyMinFilterType(
    private val dramaId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> DramaSummary? {
    override suspend fun invoke(scope: CoroutineScope): DramaSummary? =
        ShortPlayItemFetcher.findByIdSuspend(dramaId)
}
