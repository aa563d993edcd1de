package com.zaldavik.drama

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The end of a load flow, by [kind]: 1 a widget image of request [tag] (StreamCollectionLambda); a failure is
 * logged. [completion] is the unused continuation slot of the call site.
 */
class CompletionAction(
    private val tag: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {
        if (cause != null) {
            Logger2.logger.log(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
            cause.message
        }
    }
}
