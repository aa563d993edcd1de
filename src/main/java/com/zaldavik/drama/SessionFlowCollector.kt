package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

/** LoadPipeline's flow source (kind [kind]); what it emitted is unknown, so the flow ends empty (as SourceLambda). */
class SessionFlowCollector(
    private val kind: Int,
    completion: Any?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {}
}
