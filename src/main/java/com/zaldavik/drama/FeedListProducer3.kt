package com.zaldavik.drama

import j.drama.play.jowosdk.sdk.JOWOSdk
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Requests the feed list for the given ids and keeps the producer open until it is closed.
 */
class FeedListProducer3(
    private val listener: BaseSyncRepository,
    private val vidList: ArrayList<*>
) : suspend (ProducerScope<*>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<*>) {
        var jowoReportListener = MultiCallback(0, listener, scope)
        JOWOSdk.requestFeedListByVidList(
                    vidList.toCollection(ArrayList()), jowoReportListener
                )
        scope.awaitClose()
    }

}
