/*
 * Turns the PSSDK callback-based feed request into channel output. FeedCallback sends results into
 * the producer scope, while produce suspends.
 */
package com.zaldavik.drama

import com.bytedance.sdk.shortplay.api.PSSDK
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class FeedListProducer4(private val categoryIds: ArrayList<*>) {
    suspend fun produce(producerScope: ProducerScope<*>) {

        val callback = FeedCallback(producerScope)
        PSSDK.requestFeedListByCategoryIds(
            null,
            categoryIds,
            1,
            15,
            callback
        )
        // Keeps produce suspended until the channel closes, so the scope stays open for the
        // callback.
        producerScope.awaitClose()
    }
}
