package com.zaldavik.drama

import com.bytedance.sdk.shortplay.api.PSSDK
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

/**
 * Answer to a repository's ShortPlay feed request for [page]: a page moves the first buffer on
 * (its end when the SDK has no more) and goes to [scope] as the plays' summaries; a failure goes
 * as LOAD_FAILED. Either way the channel is closed.
 */
class ItemEvent(
    private val owner: BaseSyncRepository,
    private val page: Int,
    private val scope: ProducerScope<Any?>,
) : PSSDK.FeedListResultListener {

    override fun onFail(errorInfo: PSSDK.ErrorInfo?) {
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        page
        errorInfo.toString()
        scope.trySendBlocking(WrappedValue(ErrorInfo2.LOAD_FAILED))
        scope.close()
    }

    override fun onSuccess(result: PSSDK.FeedListLoadResult?) {
        val plays = result?.dataList
        if (plays == null) {
            scope.trySendBlocking(WrappedValue(ErrorInfo2.NO_DATA))
            scope.close()
            return
        }
        val buffer = owner.firstBuffer
        buffer.startValue++
        buffer.enabled = result.hasMore
        scope.trySendBlocking(TaggedValue2(ArrayList(plays.map { DramaSummary(it) }), result.hasMore))
        scope.close()
    }
}
