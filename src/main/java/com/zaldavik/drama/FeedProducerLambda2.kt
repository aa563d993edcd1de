/*
 * Bridges a callback-based PSSDK feed request into a producer. FeedListCallback2 receives the
 * state holder and this producer scope, so it can deliver results while awaitClose keeps the
 * producer open until the channel closes or is cancelled.
 */
package com.zaldavik.drama

import com.bytedance.sdk.shortplay.api.PSSDK
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class FeedProducerLambda2(
    val channel: StateHolder,
    val categoryIds: ArrayList<String>
) {
    suspend fun ProducerScope<Any?>.produceFeed() {
        val target = FeedListCallback2(this@FeedProducerLambda2.channel, this)
        PSSDK.requestFeedListByCategoryIds(
            null, categoryIds, 1,
            categoryIds.size, target
        )
        awaitClose()
    }
}
