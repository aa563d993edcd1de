/*
 * Stores the resumed result, then emits null through the owning ShortPlayCollector.
 */
package com.zaldavik.drama

class FlowEmitContinuation4(
    private val owner: ShortPlayCollector
) {
    private var result: Any? = null

    suspend fun resume(result: Any?) {
        this.result = result
        owner.emit(null)
    }
}
