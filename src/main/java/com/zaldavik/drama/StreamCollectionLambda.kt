/*
 * load builds a flow from StreamEmitter, attaches a CompletionAction, and collects it with a
 * ResultCollector that writes into a shared Ref. It returns whatever the collector left in that
 * Ref, or null if nothing was set.
 */
package com.zaldavik.drama

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

class StreamCollectionLambda(private val tag: String?, private val source: WidgetBase, private val prefetchCount: Int, private val bufferSize: Int, private val url: String) {
    suspend fun load(): Any? {
        val result = Ref.ObjectRef<Any?>()

        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)

        // This is true only when neither count is -1, -2 or 0. For example, prefetch 3 with buffer
        // 5 gives true, and prefetch 3 with buffer 0 gives false.
        val isControlled = prefetchCount != -1 && prefetchCount != -2 && prefetchCount != 0 &&
                bufferSize != -1 && bufferSize != -2 && bufferSize != 0


        flow(StreamEmitter(url, tag, prefetchCount, bufferSize, isControlled, null))
                .onCompletion(CompletionAction(tag, null, 1))
                .collect(ResultCollector(tag, result))
        return result.element
    }
}
