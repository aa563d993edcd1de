/*
 * Searches for query starting at the owner's current page, 30 results per page, and sends results
 * into the channel through a callback built from owner, query and this scope.
 */
package com.zaldavik.drama

import j.drama.play.jowosdk.sdk.JOWOSdk
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * 搜索信息流的生产者：按 owner 的当前页发起搜索，结果经回调写入 ProducerScope，直到通道关闭。
 */
class FeedSearchProducer(
    val owner: FeedRepository,
    val query: String,
) {

    suspend fun ProducerScope<Any?>.searchFeed() {
        val currentPage = owner.currentPage
        JOWOSdk.searchFeedList(query, 1, 0, 0, currentPage, 30, com.facebook.login.Z55Z2(owner, query, this))
        // Suspends until the channel is closed, so the callback can keep sending after the search
        // call returns.
        awaitClose()
    }
}
