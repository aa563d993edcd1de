package com.zaldavik.drama

import kotlinx.coroutines.coroutineScope

// The members pageLoadCoroutine2 (the older form of FeedLoadTask's load) calls on the feed view model.

/** The dramas of a load result, or null when it holds none. */
@Suppress("UNCHECKED_CAST")
fun extractPayload(result: LoadResult): List<DramaSummary>? = ListUnwrapper.extractPayload(result) as List<DramaSummary>?

/** Whether the source that gave [result] has more pages. */
fun hasContent(result: LoadResult): Boolean = ListUnwrapper.hasContent(result)

/** The first page ([FeedViewModel.loadPage]): its chunks go to [page], the named first page's dramas to [size]; gives the queued rest. */
suspend fun FeedViewModel.loadPage(isRefresh: Boolean, page: ResultObserver, size: ResultObserver): MutableList<DramaSummary> =
    FeedViewModel.loadPage(this, isRefresh, { page(it) }, { size(it?.items) })?.toMutableList() ?: ArrayList()

/** [FeedViewModel.mergeAndNotify] on this view model. */
fun FeedViewModel.mergeAndNotify(shortPlays: List<DramaSummary>?, allResults: MutableList<DramaSummary>, onReady: ViewStateHandler): Boolean =
    FeedViewModel.mergeAndNotify(this, shortPlays, allResults) { onReady(it) }

/** [FeedViewModel.loadItems] on this view model. */
suspend fun FeedViewModel.loadItems(isRefresh: Boolean, queue: MutableList<DramaSummary>, page: ResultObserver, onResult: ViewStateHandler) =
    FeedViewModel.loadItems(this, isRefresh, queue, { page(it) }, { onResult(it) })

/** The primary source's page: the feed flow counted in [FeedViewModel.primaryState]. */
suspend fun procFlowRunner(viewModel: FeedViewModel): LoadResult? =
    coroutineScope { LoadFlowJob(viewModel).run(this) as LoadResult? }

/** The server list's next page ([FeedViewModel.configState]'s Collector). */
suspend fun networkServiceFetcher(viewModel: FeedViewModel, page: ResultObserver): LoadResult? = viewModel.config.load()

/** The short-play SDK's next page, counted in [FeedViewModel.secondaryState]. */
suspend fun loadFallbackCoroutine(viewModel: FeedViewModel, page: ResultObserver): LoadResult? =
    coroutineScope { IndexedBufferPoll(AudienceState.isAvailable(), viewModel.secondaryState, viewModel, 2, viewModel.tag as String)(this) }
