package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException

/** The handler of [SyncPagesCoroutine]'s refresh: a failed refresh is dropped (the job still completes). */
typealias RefreshExceptionHandler = IgnoringExceptionHandler

/**
 * Reloads the stored dramas whose language is not the content language any more ([SyncPagesCoroutine]):
 * the JOWO dramas by their [vids], through [TimeoutCollectLambda] (JOWOSdk.requestFeedListByVidList in the
 * SDK's content language, stored as they arrive, 5 s at most). The short-play SDK offers no request by id,
 * so [shortPlayIds] are not asked for again. [handler] gets the reloaded list (TaggedValue2) or the failure
 * (WrappedValue), as ViewModelEventHandler kind 1 reads it.
 */
class RefreshPagesCoroutine(
    private val queue: QueueRepository,
    private val shortPlayIds: List<Long>,
    private val vids: List<Int>,
    private val handler: (Any?) -> Any?,
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        val reloaded: List<*>? = if (vids.isEmpty()) {
            emptyList<Any?>()
        } else {
            try {
                TimeoutCollectLambda(queue, ArrayList<Any?>(vids)).invoke(scope) as List<*>?
            } catch (timeout: TimeoutCancellationException) {
                null
            }
        }
        handler(if (reloaded != null) TaggedValue2(reloaded.toMutableList(), false) else WrappedValue(ErrorInfo2.NO_RESULT))
    }
}

/** Clears the queue's running refresh when it completes, as ActionDispatcher3 kind 16 does. */
@Suppress("UNUSED_PARAMETER")
fun PagingCompletionHandler(queue: QueueRepository, kind: Int): (Throwable?) -> Unit = { error ->
    ActionDispatcher3(queue, 16).invoke(error)
}

/** Every stored drama ([SyncPagesCoroutine] reads their language, source and vid). */
suspend fun AppDatabase.findAllFirst(): List<DramaSummary> = getAllDramas()
