package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

/** Reads these dramas back from the drama table (with their stored progress), in the given order. */
class TimedSortTask(
    private val items: List<Any?>,
    private val holder: StateHolder,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = StateHolder.sortedCopyAsync(holder, items)
}
