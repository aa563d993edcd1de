/*
 * Sends one value into a producer channel and then ends it: flag chooses between a ContentItem
 * built from source, index and callback, or null.
 */
package com.zaldavik.drama

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel

class ChannelProducer2(
    val flag: Boolean,
    val source: IndexedEntry,
    val scope: ProducerScope<Any?>,
    val index: Int,
    val callback: ShortPlayDetailFragment2,
    val registry: ResultSink,
    val subscription: ValueHolder,
) {
    suspend fun produce() {
        val channel: SendChannel<Any?> = scope
        if (flag) {
            Logger2.setThreadLocalForAll(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            // trySend does not suspend, so a channel that cannot take the value drops it.
            channel.trySend(ContentItem(source, null, null, index, null, callback))
        } else {
            Logger2.setThreadLocalForAll(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            channel.trySend(null)
        }
        // The subscription leaves the registry's preload tasks whichever branch ran, and close
        // then ends the consumer's iteration.
        registry.preloadTasks.remove(subscription)
        channel.close(null)
    }
}
