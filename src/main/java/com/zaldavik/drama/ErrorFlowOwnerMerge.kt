package com.zaldavik.drama

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first

/**
 * [TimedLoadCallback]'s load: the owner's two feeds side by side, the short-play SDK's for the category ids
 * [pageList] (fetchFeedList, answered through FeedResultListener) and the JOWO SDK's for the vids [listItems]
 * ([TimeoutFetchLambda]), joined as [AwaitAndMergeLambda] joins its two: the failure when both fail, else both lists.
 */
@Suppress("UNCHECKED_CAST")
suspend fun ErrorFlowOwner.MergeContinuationHandler(pageList: ArrayList<Any>, listItems: ArrayList<Any>): LoadResult =
    coroutineScope {
        val owner = this@MergeContinuationHandler
        val shortPlays = async { callbackFlow<Any?> { fetchFeedList(owner, pageList as ArrayList<String>) }.first() as LoadResult }
        val dramas = async { TimeoutFetchLambda(owner, ArrayList<Any?>(listItems))() }
        val first = shortPlays.await()
        val second = dramas.await()
        val error = DeviceAdUtilsKt.concatPair(ListUnwrapper.extractResult(first), ListUnwrapper.extractResult(second))
        if (error != null) {
            WrappedValue(error)
        } else {
            val list1 = ListUnwrapper.extractPayload(first) as List<*>? ?: emptyList<Any?>()
            val list2 = ListUnwrapper.extractPayload(second) as List<*>? ?: emptyList<Any?>()
            TaggedValue2((list1 + list2).toMutableList(), ListUnwrapper.hasContent(first) || ListUnwrapper.hasContent(second))
        }
    }
