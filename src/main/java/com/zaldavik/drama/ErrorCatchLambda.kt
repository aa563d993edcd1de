/*
 * Turns a Throwable caught in a flow into an ErrorInfo2 and emits it, wrapped in WrappedValue, to
 * the given collector. caseIndex picks one of two branches. Each branch emits exactly one value
 * and returns, and they differ only in what they read from the owning FeedViewModel first. Because
 * emit suspends, this must run inside a coroutine.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

class ErrorCatchLambda(
    private val owner: FeedViewModel,
    private val caseIndex: Int,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, cause: Throwable) {
        // Any caseIndex other than 0, including negative values, takes the second branch.
        when (caseIndex) {
            0 -> {
                // Values below are read but not used.
                StringCipher.decode(byteArrayOf(), CipherKeys.key)
                owner.logger.name
                StringCipher.decode(byteArrayOf(), CipherKeys.key)
                cause.toString()
                // The cause is not rethrown, so the collector receives this value in place of the
                // failure.
                collector.emit(WrappedValue(ErrorInfo2.fromThrowable(cause)))
                return
            }

            else -> {
                // Values below are read but not used.
                StringCipher.decode(byteArrayOf(), CipherKeys.key)
                owner.logger.name
                StringCipher.decode(byteArrayOf(), CipherKeys.key)
                owner.primaryState.startValue
                StringCipher.decode(byteArrayOf(), CipherKeys.key)
                cause.message
                val errorInfo = ErrorInfo2.fromThrowable(cause)
                collector.emit(WrappedValue(errorInfo))
                return
            }
        }
    }
}
