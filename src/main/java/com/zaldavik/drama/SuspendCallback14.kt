package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/** The splash scheduler [runFetchLoop] runs on (the loop [PreloadLoop] runs, under the names it reads). */
typealias SuspendCallback14 = PreloadScheduler

/** Whether an ad is being loaded. */
fun SuspendCallback14.opInProgress(): Boolean = isLoading

/** When the splash started. */
val SuspendCallback14.lastEventTime: Long get() = startTime

/** A fetched ad waits to be shown. */
var SuspendCallback14.waiting: Boolean
    get() = isReady
    set(value) { isReady = value }

/** Only the first fetched ad is handed on. */
val SuspendCallback14.firstCallTodo get() = initialized

/** Runs the fetch within the scheduler's delay, as [PreloadLoop] does; null when it runs out. */
suspend fun SuspendCallback14.fetchEvent(block: FetchEventBlock): AdHolder? =
    withTimeoutOrNull(PreloadScheduler.computeDelay(this).coerceAtLeast(1L)) { block(this) }

/** Fetches the splash ad of the scheduler's placement ([FetchTask]). */
class FetchEventBlock(
    private val owner: PreloadScheduler,
    private val completion: Continuation<AdHolder?>?,
) : suspend (CoroutineScope) -> AdHolder? {
    override suspend fun invoke(scope: CoroutineScope): AdHolder? =
        FetchTask(owner, owner.sourceId, ((PreloadScheduler.computeDelay(owner) + 999L) / 1000L).coerceAtLeast(1L)).run()
}
