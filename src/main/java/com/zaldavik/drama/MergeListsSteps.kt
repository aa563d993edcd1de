package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException

// The steps of mergeLists, as SyncPagesCoroutine and RefreshPagesCoroutine take them.

/** The dramas whose language is not the content language any more (the ones a language switch reloads). */
fun startSwitchConditionJob(lists: List<DramaSummary>): List<DramaSummary> =
    lists.filterNot { CurrentUserId.matches(it.language) }

/** The short-play dramas of these ids: the short-play SDK offers no request by id, so nothing is fetched. */
@Suppress("UNUSED_PARAMETER")
suspend fun fetchLists(database: QueueRepository, vids: List<Long>): List<Any?>? = null

/** The JOWO dramas of these vids reloaded ([TimeoutCollectLambda], 5 s at most); null when it timed out. */
suspend fun CoroutineScope.fetchLists2(database: QueueRepository, vids: List<Int>): List<Any?>? =
    try {
        TimeoutCollectLambda(database, ArrayList<Any?>(vids)).invoke(this) as List<Any?>?
    } catch (timeout: TimeoutCancellationException) {
        null
    }
