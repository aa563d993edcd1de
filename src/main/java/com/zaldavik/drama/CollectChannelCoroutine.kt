/*
 * Runs one loader per indexed entry on the IO dispatcher, each sending into a shared channel, and
 * returns whichever item arrives first. The caller's scope owns the launched jobs.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class CollectChannelCoroutine(
    private val items: List<IndexedEntry>,
    private val channel: Channel<ContentItem>,
    private val sink: ResultSink,
) {

    suspend operator fun invoke(scope: CoroutineScope): ContentItem {
        val jobs =
            items.map { item ->
                scope.launch(Dispatchers.IO) {
                    ChannelSenderJob(item, sink, channel).run(this)
                }
            }

        // The first received result is returned; all loaders are then cancelled
        val result = channel.receive()
        // Waiting for each job to finish cancelling means no loader is still running when the
        // result is returned.
        jobs.forEach { it.cancelAndJoin() }

        return result
    }
}
