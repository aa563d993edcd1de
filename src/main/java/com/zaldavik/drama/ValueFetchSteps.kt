package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

/** ValueFetchTask's collector: keeps the last value under its tag, as [ResultCollector] does. */
typealias RefCollector = ResultCollector

/**
 * ValueFetchTask's request block for the episode [episodeNum] ([episodeId]) of the series [seriesId]; the SDK it asks
 * is not in the tree, so it sends nothing and closes: the task answers the value it was given.
 */
class AppCore(
    private val seriesId: String,
    private val tag: String,
    private val episodeNum: Int,
    private val episodeId: Int,
    private val completion: Continuation<*>?,
) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        scope.close()
    }
}

/** ValueFetchTask's completion step under its [tag]: nothing to do once the request ends. */
class TagCompletion(
    private val tag: String,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {
    }
}
