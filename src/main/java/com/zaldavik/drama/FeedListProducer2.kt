/*
 * Starts one feed request for the given category ids, asking for as many items as there are ids on
 * the state's current page. FeedResultListener receives the state and this producer to deliver the
 * results, and awaitClose keeps the producer alive until the channel closes.
 */
package com.zaldavik.drama

import com.bytedance.sdk.shortplay.api.PSSDK
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

public suspend fun ProducerScope<Any?>.fetchFeedList(
    state: ErrorFlowOwner,
    targetCategoryIds: ArrayList<String>
) {
    PSSDK.requestFeedListByCategoryIds(
        null,
        targetCategoryIds,
        state.pageIndex,
        targetCategoryIds.size,
        FeedResultListener(state, this)
    )
    // Suspend until the channel is closed.
    awaitClose()
}
