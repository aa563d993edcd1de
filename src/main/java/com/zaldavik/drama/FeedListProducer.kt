/*
 * Asks the SDK for a feed list for the given video ids, then keeps the producer open so its
 * callback can send results into scope.
 */
package com.zaldavik.drama

import j.drama.play.jowosdk.sdk.JOWOSdk

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class FeedListProducer(
    private val scope: ProducerScope<List<DramaSummary?>>,
    private val videoIds: ArrayList<String>
) {
    suspend fun produce() {
        JOWOSdk.requestFeedListByVidList(
            videoIds.toCollection(ArrayList()),
            DramaListCallback3(scope, 1)
        )
        // Suspends until the channel closes. Without this, produce would return at once and the
        // channel would close before the callback answers.
        scope.awaitClose()
    }
}
