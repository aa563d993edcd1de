package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** MergeSuspendLambda's fetches (primary and, as [SecondaryFetchLambda], secondary): the feed request's result for [ids] ([fetch]). */
class PrimaryFetchLambda(
    private val repository: DramaRepository,
    private val ids: ArrayList<Any?>,
    continuation: Continuation<Any?>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = repository.fetch(ids)
}
