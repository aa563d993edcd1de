/*
 * Sends one value into a producer channel and then closes it. When useChannel is set it sends a
 * ContentItem built from config, index and request; otherwise it sends null. Both paths then
 * remove dramaSeason from item.preloadTasks and close the scope, so each run ends the channel
 * after a single send.
 */
package com.zaldavik.drama

import kotlinx.coroutines.channels.ProducerScope

class ChannelProducerTask(
  private val useChannel:Boolean,
  private val config:IndexedEntry,
  private val scope: ProducerScope<ContentItem?>,
  private val index: Int,
  private val request:DramaPlayerFragment5,
  private val item: ResultSink,
  private val dramaSeason: ValueHolder) {


    suspend fun run() {
           if( useChannel) {
               Diagnostics.tracer.trace(StringDecoder.xor(byteArrayOf(), EpisodeKeys.key))
               config.value.name
               StringDecoder.xor(byteArrayOf(), EpisodeKeys.key)
               // trySend does not suspend, so if the channel cannot accept the item, it is dropped
               // rather than awaited.
               scope.trySend(ContentItem(config, null, null, index, request, null))
           }else{
               Diagnostics.tracer.trace(StringDecoder.xor(byteArrayOf(), EpisodeKeys.key))
               StringDecoder.xor(byteArrayOf(), EpisodeKeys.key)
               config.value.name
               StringDecoder.xor(byteArrayOf(), EpisodeKeys.key)
               scope.trySend(null)
            }

        // This runs on both branches, so the season leaves preloadTasks whether or not a
        // ContentItem was sent.
        item.preloadTasks.remove(dramaSeason)
        scope.close()
    }
}
