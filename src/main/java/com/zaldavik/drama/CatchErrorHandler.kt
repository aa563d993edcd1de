/*
 * Flow catch handler that checks the value in the shared reference and, when it unwraps to a
 * disconnected error, reads the owner's request count.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class CatchErrorHandler(
    private val state: Ref.ObjectRef<Any>,
    private val owner: ErrorFlowOwner
) {
    suspend operator fun FlowCollector<Any>.invoke(e: Throwable) {
        val value = state.element
        if (value is WrappedValue) {
            if (ListUnwrapper.extractResult(value) == ErrorInfo2.DISCONNECTED) {
                val retryIndex = owner.requestCount
            }
        }
    }
}
