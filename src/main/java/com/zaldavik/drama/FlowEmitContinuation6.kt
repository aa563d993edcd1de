/*
 * Holds the resumable state of one suspended emit call into a ModeFlowCollector; invokeSuspend
 * stores the resumed result and re-enters the collector's emit.
 */
package com.zaldavik.drama

@Suppress("IMPLICIT_CAST_TO_ANY", "LocalVariableName", "ClassifierNamingConventions")
class FlowEmitContinuation6(
    private val owner: ModeFlowCollector
) {
    var result: Any? = null
    var label: Int = 0
    var savedFlow: Any? = null
    var savedSource: Any? = null
    var savedCollector: Any? = null
    var savedValue: Any? = null

    suspend fun invokeSuspend(result: Any?) {
        this@FlowEmitContinuation6.result = result
        // Sets the top bit of label while keeping its lower bits.
        this@FlowEmitContinuation6.label = this@FlowEmitContinuation6.label or Integer.MIN_VALUE
        owner.emit(null)
    }
}
