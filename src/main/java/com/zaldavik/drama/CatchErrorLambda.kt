package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

/**
 * The catch step of a content load: the failure is logged under [tag] and goes downstream as
 * its error result, so the load ends with a WrappedValue instead of the exception.
 */
class CatchErrorLambda<T>(
    private val tag: String,
    private val completion: Any?,
    private val kind: Int,
) : suspend (FlowCollector<T>, Throwable) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<T>, error: Throwable) {
        Logger2.setThreadLocalForAll(tag)
        StringCipher.decode(byteArrayOf(), CipherKeys.key)
        error.toString()
        (collector as FlowCollector<Any?>).emit(WrappedValue(ErrorInfo2.fromThrowable(error)))
    }
}
