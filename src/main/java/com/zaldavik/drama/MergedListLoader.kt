/*
 * Loads the source list on the IO dispatcher, then runs two collectors over that result at the
 * same time in the caller's scope and joins their lists, dropping any part that is null.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.mergedListLoader(sourceList: MutableList<DramaSummary>, listener: FeedViewModel): MutableList<DramaSummary>? {
    val newResult = withContext(Dispatchers.IO) {
        loadSourceList(sourceList)
    }

    val hotRes = async {
        collectTimedIds(newResult, listener)
    }

    val recRes = async {
        collectRemaining(newResult, listener)
    }
    val hotResult = hotRes.await()
    val recResult = recRes.await()

    // The first collector's items come before the second's, and the result is null only when both
    // return null.
    return when {
        hotResult != null && recResult != null -> (hotResult + recResult).toMutableList()
        hotResult != null -> hotResult.toMutableList()
        recResult != null -> recResult.toMutableList()
        else -> null
    }
}
