package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

/**
 * Stores the dramas a feed request of the short-play SDK answered (FeedListCallback, the recommendations of
 * DramaCacheManager) so that they open by id like the others: merged into the stored rows ([syncEntries]).
 * [completion] is the decompiled coroutine's continuation slot; the callers pass null.
 */
class FeedListUpdateTask(
    private val entries: List<*>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppContextProvider.getRepository().syncEntries(entries.filterIsInstance<DramaSummary>())
    }
}
