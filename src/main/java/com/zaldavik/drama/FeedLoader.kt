/*
 * Loads pages of a drama feed in one of three modes chosen by loadState: mode 1 requests
 * recommended pages, mode 2 builds currentPage from a timed request on the group key and then
 * requests an ad list for it, and mode 3 requests plain pages, or merges them with stored
 * selections and the collector's results when fromCache is set. On refresh, load resets paging and
 * picks the mode, and dispatchLoad routes to the matching loader. Modes 1 and 2 can switch
 * loadState and re-dispatch from page 1 when their first screen comes back empty. Headings are
 * published through titleFlow and subtitleFlow, and pageIndex advances only when a result reports
 * content.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.math.max
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * 单页 loader（state layer）
 * loadState 决定 dispatchLoad 使用的加载方式（1 / 2 / 3）。
 */
class FeedLoader : DefaultFetcher() {
    /**
     * Page record that loadNextPage requests ads for; while it is still null, loadNextPage returns
     * the ERROR wrapper.
     */
    var currentPage: DramaSummary? = null

    /**
     * Set by load on refresh when a stored selection exists; it makes loadDefaultPage go through
     * fetchPage's merge instead of a bare requestPage.
     */
    var fromCache = false

    val titleLazy = lazy { RemoteConfigHelper.title() }
    private val pageTokenLazy = lazy { RequestTokenFactory.cookie() }
    private val requestTokenLazy = lazy { RequestTokenFactory.token() }
    /**
     * Group key; an empty value forces mode 3 in load, and loadNextPage sends it to the runner.
     */
    val groupKeyLazy = lazy { RemoteConfigHelper.contentId() }
    /**
     * Only the value 2 allows mode 1.
     */
    private val adModeLazy = lazy { RemoteConfigHelper.adMode() }
    private val pageRepository = AdRequestHandler()
    private val networkMonitor = Collector()

    /**
     * One-based page requested next; each loader advances it only when its result has content, and
     * it is reset to 1 on refresh and before a mode switch.
     */
    var pageIndex = 1
    /**
     * 1 means loadPrimaryPage, 2 loadNextPage and 3 loadDefaultPage; any other value makes
     * dispatchLoad throw.
     */
    var loadState = 1

    val titleFlow = MutableStateFlow("")
    val subtitleFlow = MutableStateFlow("")

    /**
     * 仅在标题为空时应用 header
     */
    fun applyHeader(md: NamedItems?) {
        // Keeps the first non-empty header: once titleFlow holds text, later pages do not
        // overwrite it, and a header with no items is ignored.
        if (md != null && md.items.isNotEmpty() && titleFlow.value.isEmpty()) {
            // 避免重复设置
            titleFlow.value = md.key ?: ""
            subtitleFlow.value = md.label ?: ""
        }
    }

    suspend fun loadNextPage(forNewAd: Boolean): LoadResult {
        if (forNewAd) {
            val runner = RequestRunner(4)
            val source = groupKeyLazy.value
            // The runner gets 10 seconds; a timeout yields null, which leaves currentPage
            // unchanged and falls through to the ad request.
            val adResult = withTimeoutOrNull(10000L) {
                runner.executeRequest(source)
            }
            if (adResult is TaggedValue2) {
                val listState = adResult.value as SizeInsets
                val insets = listState.insets.url
                currentPage = AdWebBridge.buildAdRecord(listState.size, insets)
            } else if (adResult != null && !ListUnwrapper.hasContent(adResult)) {
                loadState = 3
                pageIndex = 1
                return dispatchLoad(true)
            }
        }
        val page = currentPage ?: return WrappedValue(ErrorInfo2.ERROR)
        // The heading becomes the page's first two tags joined by the decoded separator,
        // overwriting any earlier title.
        titleFlow.value = page.tags.take(2).joinToString(StringDecoder.decode(byteArrayOf(73), CipherKeys.key))
        val listResult = pageRepository.requestAd(page, true)
        // A null or payload-less response gives an empty list, and the result then reports no more
        // pages.
        val fromLoadResult = listResult?.let { ListUnwrapper.extractPayload(it) } as List<Any?>?
        val resultList: MutableList<Any?> = (fromLoadResult ?: emptyList()).toMutableList()
        val validAd = listResult != null && ListUnwrapper.hasContent(listResult)
        if (validAd) {
            pageIndex++
        }
        return TaggedValue2(resultList, validAd)
    }

    suspend fun fetchPage(forNewPage: Int): LoadResult {
        val adResult = withTimeoutOrNull(3000L) {
            pageRepository.requestPage(forNewPage)
        }
        val namedItems = adResult?.let { ListUnwrapper.extractPayload(it) as NamedItems? }
        val insertList = namedItems?.items as List<DramaSummary>? ?: emptyList()
        // The page request's error takes precedence; the collector's error is used only when this
        // is null.
        var error: ErrorInfo2? = (adResult as? WrappedValue)?.value as ErrorInfo2?

        // 仅第一页合并缓存数据
        val cacheList = if (forNewPage != 1) emptyList() else SelectionStore.loadSelection(pageRepository)
        // Like the cache, the range fallback is only fetched for page 1.
        val fallbackList = if (forNewPage != 1) emptyList() else SelectionStore.fetchRange(pageRepository)

        // Once the collector has reported no content, it is not called again until load resets its
        // state; each call updates its hasMore.
        val networkResult: LoadResult? = if (!networkMonitor.state.hasMore) {
            TaggedValue2(ArrayList<DramaSummary>(), false)
        } else {
            networkMonitor.load().also {
                networkMonitor.state.hasMore = it != null && ListUnwrapper.hasContent(it)
            }
        }
        val networkList = networkResult?.let { ListUnwrapper.extractPayload(it) as List<DramaSummary>? }
            ?: emptyList()

        // 标题为空时由已选标签拼接
        val title = namedItems?.key?.takeUnless { it.isBlank() } ?: run {
            val selection = SelectionStore.current()
            if (selection != null) {
                // Maps catalog ids to labels; selection ids with no label in the catalog are
                // dropped.
                val labels = TagCatalog.entries(emptySet()).associate { it.id to it.label }
                selection.ids.mapNotNull { labels[it.toInt()] }
                    .joinToString(StringDecoder.decode(byteArrayOf(73), CipherKeys.key))
            } else {
                ""
            }
        }

        // The order sets priority: distinctBy keeps the first item for each sourceId, so page
        // results win over cached, collector and fallback items.
        val combined = buildList {
            addAll(insertList)
            addAll(cacheList)
            addAll(networkList)
            addAll(fallbackList)
        }.distinctBy { it.sourceId }
        // With 20 episodes, a max(watched, played) of 18 gives 0.9 and the item stays, while 20
        // gives 1.0 and it is hidden; items with no episode count always pass.
        val visible = FeedSanitizer.sanitize(combined).filter { item ->
            val total = item.countEpisodes()
            // 进度超过 95% 的条目不再展示
            total <= 0 || max(item.watched, item.played).toFloat() / total <= 0.95f
        }.toMutableList()

        if (error == null) {
            error = (networkResult as? WrappedValue)?.value as ErrorInfo2?
        }
        // More pages are reported if the page request had content or the collector still has more.
        val hasMore = adResult != null && ListUnwrapper.hasContent(adResult) || networkMonitor.state.hasMore
        Logger2.logger.d(StringDecoder.decode(byteArrayOf(), CipherKeys.key))
        // An empty visible list becomes an error even when hasMore is true.
        if (visible.isEmpty()) {
            return WrappedValue(error ?: ErrorInfo2.ERROR)
        }
        return TaggedValue2(NamedItems(title, namedItems?.label ?: "", visible), hasMore)
    }

    suspend fun loadDefaultPage(): LoadResult {
        // With a stored selection, the page goes through fetchPage's merge and filter; otherwise
        // it is a bare requestPage with a 3-second timeout, where a timeout yields an empty list
        // and no more pages.
        val result = if (fromCache) {
            fetchPage(pageIndex)
        } else {
            val page = pageIndex
            withTimeoutOrNull(3000L) {
                pageRepository.requestPage(page)
            }
        }
        val md = result?.let { ListUnwrapper.extractPayload(it) as NamedItems? }
        val items = md?.items ?: ArrayList<DramaSummary>()
        val hasMore = result != null && ListUnwrapper.hasContent(result)
        applyHeader(md)
        if (hasMore) {
            pageIndex++
        }
        return TaggedValue2(items, hasMore)
    }

    suspend fun load(refresh: Boolean): LoadResult {
        if (refresh) {
            // A refresh restarts from page 1 and clears the collector state and the heading, so
            // applyHeader can set them again.
            pageIndex = 1
            networkMonitor.state.reset()
            titleFlow.value = ""
            subtitleFlow.value = ""
            if (SelectionStore.current() != null) {
                fromCache = true
                loadState = 3
                Logger2.logger.d(StringDecoder.decode(byteArrayOf(), CipherKeys.key))
            } else {
                fromCache = false
                val source = groupKeyLazy.value
                val modeMatches = adModeLazy.value == 2
                val tokenValid = TokenValidator.isValid(pageTokenLazy.value)
                val cooledDown = IntervalGuard.hasElapsed(3.toDuration(DurationUnit.DAYS))
                Logger2.logger.d(StringDecoder.decode(byteArrayOf(), CipherKeys.key))
                // Mode 1 needs all four conditions: a non-empty group key, ad mode 2, a valid page
                // token and three days elapsed according to IntervalGuard; otherwise the mode is
                // 3.
                loadState = if (source.isNotEmpty() && modeMatches && tokenValid && cooledDown) 1 else 3
            }
        }
        // Without refresh, the mode and page from the previous load are kept.
        return dispatchLoad(refresh)
    }

    suspend fun dispatchLoad(refresh: Boolean): LoadResult = when (loadState) {
        1 -> loadPrimaryPage(refresh)
        // The refresh flag becomes loadNextPage's forNewAd, so only refresh calls fetch a new page
        // record.
        2 -> loadNextPage(refresh)
        3 -> loadDefaultPage()
        else -> throw RuntimeException(StringDecoder.decode(byteArrayOf(), CipherKeys.key))
    }

    suspend fun loadPrimaryPage(refresh: Boolean): LoadResult {
        val page = pageIndex
        val result = withTimeoutOrNull(3000L) {
            pageRepository.requestRecommended(page)
        }
        val md = result?.let { ListUnwrapper.extractPayload(it) as NamedItems? }
        val items = (md?.items ?: emptyList<Any?>()).toMutableList()
        val hasMore = result != null && ListUnwrapper.hasContent(result)
        applyHeader(md)
        // Returns normally unless this is a refresh whose first screen is empty and reports no
        // more pages.
        if (!refresh || items.isNotEmpty() || hasMore) {
            if (hasMore) {
                pageIndex++
            }
            return TaggedValue2(items, hasMore)
        }
        // 刷新时首屏为空，改用 loadNextPage
        loadState = 2
        pageIndex = 1
        return dispatchLoad(true)
    }

    /** The lazies under the names the recommended-page flow (collectFlow) reads them by. */
    val localeLazy: Lazy<String>
        get() = groupKeyLazy
    val cacheKeyLazy: Lazy<String>
        get() = groupKeyLazy
    /**
     * localeLazy and cacheKeyLazy both return the group key lazy; flagLazy returns the page token
     * and defaultTitleLazy the request token.
     */
    val flagLazy: Lazy<String>
        get() = pageTokenLazy
    val defaultTitleLazy: Lazy<String>
        get() = requestTokenLazy

    /** [load] under the name the feed's view model calls it by. */
    suspend fun refresh(refresh: Boolean): LoadResult = load(refresh)

    /** The feed's current heading. */
    val title: String
        get() = titleFlow.value

    /**
     * Set only by applyHeader, and cleared on refresh.
     */
    val subtitle: String
        get() = subtitleFlow.value
}
