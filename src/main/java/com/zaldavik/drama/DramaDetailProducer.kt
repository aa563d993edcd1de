/*
 * Turns a callback-based drama detail request into a channel producer: produce asks JOWOSdk for
 * the stored drama's detail at the entry's current episode, passing a callback object that also
 * gets the producer scope, then suspends until the channel closes.
 */
package com.zaldavik.drama

import j.drama.play.jowosdk.entity.response.DramaInfo
import j.drama.play.jowosdk.sdk.JOWOSdk
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class DramaDetailProducer(
    private val dramaInfo: DramaInfo,
    private val context: IndexedEntry,
    private val callback: ResultSink
) {
    suspend fun produce(producerScope: ProducerScope<Any?>) {
        val vid = dramaInfo.vid
        val index = context.value.currentEpisode
        JOWOSdk.requestDramaDetail(
            vid, index, com.facebook.internal.zZ22Z(
                callback,
                vid,
                context,
                producerScope,
                index
            )
        )
        // Keep the channel open until the consumer cancels
        producerScope.awaitClose()
    }
}
