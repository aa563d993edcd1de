package com.zaldavik.drama

import com.bytedance.sdk.shortplay.api.PSSDK
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class SearchProducer(private val source: FeedRepository, private val keyword: String) {

    companion object {
        private const val PAGE_SIZE = 30
    }

    suspend fun ProducerScope<LoadResult>.produce() {
        val page = source.pageIndex
        val pageSize = PAGE_SIZE

        PSSDK.searchDrama(
            keyword,
            true,
            page,
            pageSize,
            SearchCallback(source, keyword, this@produce)
        )
        awaitClose()
    }
}
