package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

/** LoadFlowJob's flow source for [source]'s feed; what it emitted is unknown, so the flow ends empty (as DramaLoader's SourceLambda). */
class FeedEmitBlock(
    private val source: FeedViewModel,
    completion: Any?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {}
}
