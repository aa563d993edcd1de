/*
 * Acts as a flow catch action. It may first report the error through StartupTracker. It then emits
 * the error to the collector as ErrorInfo2 inside WrappedValue instead of rethrowing it.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

class FlowErrorMapper(
    val owner: RequestRunner,
    private val tag: String,
    private val logErrors: Boolean,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        error: Throwable,
    ) {
        // One key decodes every label string below.
        val key = FlowStringKeys.key
        if (logErrors) {
            // Only when logErrors is set does it report the tag and error message. A null message
            // is sent as an empty string.
            StartupTracker.trackEvent(
                StringCipher.decode(byteArrayOf(), key),
                StringCipher.decode(byteArrayOf(), key) to StringCipher.decode(byteArrayOf(), key),
                StringCipher.decode(byteArrayOf(), key) to tag,
                StringCipher.decode(byteArrayOf(), key) to (error.message ?: ""),
            )
        }
        // Leftover log arguments; results are unused
        StringCipher.decode(byteArrayOf(), key)
        StringCipher.decode(byteArrayOf(), key)
        StringCipher.decode(byteArrayOf(), key)
        error.toString()
        val errorInfo = ErrorInfo2.fromThrowable(error)
        // The failure reaches downstream as an ordinary emitted value, not an exception.
        collector.emit(WrappedValue(errorInfo))
    }
}
