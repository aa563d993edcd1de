/*
 * Registers the entry's wrapper with the sink, builds a fragment through AdWebBridge and attaches
 * a DispatchCallback, then keeps the producer open.
 */
package com.zaldavik.drama

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ChannelProducer3(
    val source: IndexedEntry,
    val callback: ResultSink
) {

    suspend fun produce(channel: ProducerScope<ContentItem?>) {
        val wrapper = ValueHolder(source)
        callback.preloadTasks.add(wrapper)

        val position = source.value.countEpisodes()

        Logger2.DEFAULT.log(StringCodec.decode(byteArrayOf(), StringKeys.KEY))

        val item = source.value

        val fragment = AdWebBridge.newFragment(source.index, position, item)
        // The callback gets the channel, episode count and wrapper, which lets it emit items
        // later.
        fragment.callback = DispatchCallback(callback, source, channel, position, fragment, wrapper, 2)
        // Suspends until the channel is closed
        channel.awaitClose()
    }
}
