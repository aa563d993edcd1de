package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

/**
 * Drops the stored record of the drama a player screen holds as its cached short play once the swipe
 * guide shows (as [CachedShortPlayLambda] does for the Media3 player).
 */
class CachedPlayTask(private val item: DramaSummary, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        item.sourceId?.let {
            AppContextProvider.getRepository().deleteByKey(it)
        }
    }
}
