/*
 * Runs as the body of a channel producer. It records a ValueHolder for the source in
 * owner.preloadTasks and builds a session from the source's index, episode count and value. It
 * then sets a DispatchCallback on that session, which sends items into the producer scope.
 */
package com.zaldavik.drama

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ChannelProducer(
    private val source: IndexedEntry,
    private val owner: ResultSink
) {
    suspend operator fun invoke(scope: ProducerScope<Any>) {
        val holder = ValueHolder(source)
        owner.preloadTasks.add(holder)
        val lazyHash = source.value.countEpisodes()
        Logger2.logger.setThreadLocalForAll(byteArrayOf().xorDecode(ByteKeys.key))
        val value = source.value
        val sourceId = value.sourceId
        byteArrayOf().xorDecode(ByteKeys.key)
        byteArrayOf().xorDecode(ByteKeys.key)
        val session = AdWebBridge.newFragment(source.index, lazyHash, value)
        @Suppress("UNCHECKED_CAST")
        session.callback = DispatchCallback(owner, source, scope as ProducerScope<ContentItem?>, lazyHash, session, holder, 1)
        // Keep the channel open until the collector cancels it.
        scope.awaitClose()
    }
}
