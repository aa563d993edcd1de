package com.zaldavik.drama

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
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

    /** The dramas of the user's selected tags (the saved selection), as SectionRepository.fetchItems asks for them. */
    suspend fun fetchAdItems(): LoadResult? =
        SelectionStore.current()?.let { flowLoad(false, it.joinParts(), 1, 20) }

    /** The dramas the user has watched (the local history), which the next-drama pick leaves out. */
    suspend fun fetchTopDramas(): List<DramaSummary> = AppContextProvider.getRepository().getRecentDramas()

    /** Page [page] of the server feed with its heading (a NamedItems page). */
    suspend fun requestPage(page: Int): LoadResult? = requestFeedPage(page, "")

    /** Page [page] of the server's recommendations for the referrer content: the feed loader's own page flow (collectFlow). */
    suspend fun requestRecommended(page: Int): LoadResult? = coroutineScope { collectFlow(page, adSdkLazy.value) } as LoadResult?

    /**
     * One feed page as the feed loader's own page flow (collectFlow) reads it, without its referrer
     * checks: the server answer for [page] (20 a page, [key] as the drama name when there is one)
     * mapped by the loader into its heading and dramas.
     */
    private suspend fun requestFeedPage(page: Int, key: String): LoadResult? = coroutineScope {
        val loader = adSdkLazy.value
        val result = Ref.ObjectRef<Any?>()
        val source = flow { emit(StartupTracker.sendRequest(7, CurrentUserId.resolveLanguage(), page, 20, key)) }
        ScopedFlowTransform(IndexedFlow(source, 3), loader, this, 1)
            .flowOn(Dispatchers.IO)
            .catch { FlowMapper(0, loader).map(this, it) }
            .collect(ResultCollector(result))
        result.element as LoadResult?
    }

    /** The dramas of the selection [ids], page [page] of [pageSize], from the content API's search. */
    suspend fun searchFlow(ids: String, page: Int, pageSize: Int): LoadResult? =
        coroutineScope { SearchFlowLambda(this@AdRequestHandler, ids, page, pageSize).invoke(this) } as LoadResult?
}
