package com.zaldavik.drama

import com.bytedance.sdk.shortplay.api.PSSDK
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

/**
 * The short-play SDK's answer to a feed request by category ids ([FeedProducerLambda2]): its dramas
 * that [holder] has not handed out yet go into [producer] (null when there are none or the request
 * failed), which is then closed. It is the short-play counterpart of DramaListCallback3.
 */
class FeedListCallback2(
    private val holder: StateHolder,
    private val producer: ProducerScope<Any?>,
) : PSSDK.FeedListResultListener {

    override fun onSuccess(result: PSSDK.FeedListLoadResult?) {
        val plays = result?.dataList
        val list = if (plays.isNullOrEmpty()) null else holder.excludeKnown(plays.map { DramaSummary(it) })
        producer.trySendBlocking(list)
        producer.close()
    }

    override fun onFail(errorInfo: PSSDK.ErrorInfo?) {
        producer.trySendBlocking(null)
        producer.close()
    }
}
