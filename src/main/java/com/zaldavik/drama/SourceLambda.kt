package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

/** DramaLoader's flow source (kind [kind]); what it emitted is unknown, so the flow ends empty. */
class SourceLambda(
    private val kind: Int,
    completion: Any?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {}
}
