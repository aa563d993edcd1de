/*
 * Bridges one SDK search into a channel-backed flow. produce requests the repository's current
 * page with a page size of 30 for keyword. The results go to a FeedListListener bound to this
 * scope, and the scope stays open until the channel closes.
 */
package com.zaldavik.drama

import com.bytedance.sdk.shortplay.api.PSSDK
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class SearchProducer(private val source: FeedRepository, private val keyword: String) {

    companion object {
        private const val PAGE_SIZE = 30
    }

    suspend fun ProducerScope<LoadResult>.produce() {
        val page = source.page
        val pageSize = PAGE_SIZE

        PSSDK.searchDrama(
            keyword,
            true,
            page,
            pageSize,
            FeedListListener(source, keyword, this@produce)
        )
        awaitClose()
    }
}
