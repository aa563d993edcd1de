package com.zaldavik.drama

import j.drama.play.jowosdk.sdk.JOWOSdk
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Requests the feed list for the given video ids and keeps the channel open until it is closed.
 */
suspend fun ProducerScope<*>.feedListProducer(dataList: ArrayList<*>) {
    val listCallback = DramaListCallback3(this, 0)
    JOWOSdk.requestFeedListByVidList(ArrayList(dataList), listCallback)
    awaitClose()
}
