package com.zaldavik.drama

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.days

class AdRequestHandler : ContentSource(4) {
    val adSdkLazy = lazy { FeedLoader() }

    suspend fun fetchAdResult(): Any? {
        // Refresh at most once a day.
        if (!TimeUtils.isIntervalElapsed(1.days)) return null
        val loader = adSdkLazy.value
        return withTimeoutOrNull(3000L) {
            loader.fetchPage(loader.pageIndex)
        }?.let { ListUnwrapper.extractPayload(it) as NamedItems? }?.items?.let { items ->
            if (items.isNotEmpty()) {
                TaggedValue2(items, false)
            } else {
                WrappedValue(ErrorInfo2.EMPTY)
            }
        }
    }

    suspend fun requestAd(summary: DramaSummary, refresh: Boolean): LoadResult? {
        // Each source type is served by its own SDK, which has to be initialized first.
        return when (summary.sourceType) {
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) -> {
                if (!FirstDramaSdk.isInitialized()) {
                    WrappedValue(ErrorInfo2.NOT_INITIALIZED)
                } else {
                    val vid = summary.vid.toString()
                    withTimeoutOrNull(5000L) { loadFromSource(1, vid, refresh) }
                }
            }
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) -> {
                if (!ThirdDramaSdk.isInitialized()) {
                    WrappedValue(ErrorInfo2.NOT_INITIALIZED)
                } else {
                    val vid = summary.vid.toString()
                    withTimeoutOrNull(5000L) { loadFromSource(3, vid, refresh) }
                }
            }
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) -> {
                if (!SecondDramaSdk.isInitialized()) {
                    WrappedValue(ErrorInfo2.NOT_INITIALIZED)
                } else {
                    val vid = summary.vid.toString()
                    withTimeoutOrNull(5000L) { loadFromSource(2, vid, refresh) }
                }
            }
            else -> null
        }
    }

    /** The dramas the content API gives for drama [vid] of source [kind] (1..3), reloaded when [refresh]. */
    suspend fun loadFromSource(kind: Int, vid: String, refresh: Boolean): LoadResult? =
        coroutineScope { FlowResultLoader(this@AdRequestHandler, kind, vid, refresh).load(this) } as LoadResult?

    /** The dramas of the selection [ids] ([preload], [pageSize] as the request takes them); [isLoadMore] picks the request mode. */
    suspend fun flowLoad(isLoadMore: Boolean, ids: String, preload: Int, pageSize: Int): LoadResult? =
        coroutineScope { flowLoad2(if (isLoadMore) 1 else 0, this@AdRequestHandler, ids, preload, pageSize) } as LoadResult?

    /** The dramas of the selection [ids], page [page] of [pageSize], from the content API's search. */
    suspend fun searchFlow(ids: String, page: Int, pageSize: Int): LoadResult? =
        coroutineScope { SearchFlowLambda(this@AdRequestHandler, ids, page, pageSize).invoke(this) } as LoadResult?
}
