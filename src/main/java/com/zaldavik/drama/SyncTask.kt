package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The IO block of [AdvanceItemLambda]: the drama's new collected flag stored under its source id, stamped
 * now, as ShortPlayHistory stores player A's. [completion] is the unused continuation slot of the call site.
 */
class SyncTask(
    private val item: DramaSummary,
    private val collected: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        AppContextProvider.getRepository().updateTimestamp(item.sourceId, collected, System.currentTimeMillis())
}
