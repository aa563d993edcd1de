package com.zaldavik.drama

import kotlin.coroutines.Continuation

/** A plugin's block launched on a phase of the client (the block, its completion, its arity). */
class PhaseHandler(
    @JvmField val block: suspend (Any?, Any?) -> Unit,
    @JvmField val completion: Continuation<Any?>?,
    @JvmField val arity: Int,
) {
    suspend fun invoke(subject: Any?, context: Any?) = block(subject, context)
}
