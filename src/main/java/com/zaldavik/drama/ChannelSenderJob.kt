/*
 * Loads one entry's content with a loader chosen by the entry's type and sends any result to an
 * output channel. Each load is bounded to five seconds. A timeout, an unmatched type or a null
 * result sends nothing. Exceptions are caught, but cancellation of the given scope is still
 * rethrown.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeoutOrNull

// 按条目类型在 5 秒时限内加载内容，得到结果后发送到通道
class ChannelSenderJob(
    private val entry: IndexedEntry,
    private val sender: ResultSink,
    private val out: SendChannel<ContentItem>
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            val result = when (entry.value.type) {
                // withTimeoutOrNull gives null after 5000 ms, so a slow load is dropped instead of
                // failing the job.
                StringDecoder.decode(byteArrayOf(), CommonKey.bytes) -> withTimeoutOrNull(5000L) {
                    FlowCollectLambda4(entry, sender).invoke()
                }
                StringDecoder.decode(byteArrayOf(), CommonKey.bytes) -> withTimeoutOrNull(5000L) {
                    CollectLambda3(entry, sender).invoke()
                }
                StringDecoder.decode(byteArrayOf(), CommonKey.bytes) -> withTimeoutOrNull(5000L) {
                    LoadDramaInfoCoroutine(entry, sender).invoke()
                }
                else -> null
            }
            // The result is cast to ContentItem before sending, so a loader returning another type
            // throws here and lands in the catch.
            result?.let { out.send(it as ContentItem) }
        } catch (e: Exception) {
            // ensureActive throws CancellationException if the scope was cancelled, so this broad
            // catch does not swallow cancellation.
            scope.ensureActive()
            Logger2.logger.setThreadLocalForAll(StringDecoder.decode(byteArrayOf(), CommonKey.bytes))
            StringDecoder.decode(byteArrayOf(), CommonKey.bytes)
            entry.value.kind
        }
    }
}
