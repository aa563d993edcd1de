/*
 * When collected, emits exactly one value: the result of a request built from the resolved
 * language, the fixed numbers 6 and 20, and the argCount given at construction.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

class FlowEmitLambda4(
    private val argCount: Int
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val u = CurrentUserId.resolveLanguage()
        val r = StartupTracker.sendRequestWithoutExtra(6, u, argCount, 20)
        collector.emit(r)
    }
}
