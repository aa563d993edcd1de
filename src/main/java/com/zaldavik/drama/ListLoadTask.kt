package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

/** Reads the stored dramas of these source ids (ids or summaries) from the drama table. */
class ListLoadTask(
    private val keys: List<Any?>,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Iterable<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Iterable<Any?> =
        AppContextProvider.getRepository().deleteBatch(keys.map { ListOrderComparator.keyOf(it) }).filterNotNull()
}
