package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

/**
 * The catch step of a repository's page flow: a failed load goes downstream as its error result,
 * so the page's collector ends with a WrappedValue instead of the exception.
 */
class LoadErrorHandler<T>(
    private val owner: BaseSyncRepository,
    private val tag: String?,
    private val buffer: PlaybackState2?,
    private val completion: Any?,
    private val kind: Int,
) : suspend (FlowCollector<T>, Throwable) -> Unit {

    constructor(owner: BaseSyncRepository, completion: Any?) : this(owner, null, null, completion, 0)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<T>, error: Throwable) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        owner.primary
        buffer?.startValue
        tag
        error.toString()
        (collector as FlowCollector<Any?>).emit(WrappedValue(ErrorInfo2.fromThrowable(error)))
    }
}
