package com.zaldavik.drama

import kotlin.coroutines.Continuation

/** A plugin's block run in a phase of the client's pipeline (the block, its completion, its arity): it gets the pipeline and the subject. */
class PhaseHandler(
    @JvmField val block: suspend (Any?, Any?) -> Unit,
    @JvmField val completion: Continuation<Any?>?,
    @JvmField val arity: Int,
) : suspend (PipelineBase, Any) -> Unit {
    override suspend fun invoke(context: PipelineBase, subject: Any) = block(context, subject)
}
