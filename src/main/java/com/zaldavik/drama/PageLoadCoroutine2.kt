/*
 * Loads one feed page by trying up to three sources in a fixed order: primary, config-driven, then
 * secondary. Each source's payload size is added to its state's endValue. Whether that source
 * returned content decides if it stays enabled. The loadPage result is computed once before any
 * source runs, and it goes to every mergeAndNotify call and to the final loadItems.
 */
package com.zaldavik.drama

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull

// Each enabled source is tried in turn with a 10 s timeout; the first one that
// satisfies the request ends the load, otherwise the items are loaded directly.
suspend fun pageLoadCoroutine2(
    isRefresh: Boolean,
    viewModel: FeedViewModel,
    onResult: ViewStateHandler,
    page: ResultObserver,
    size: ResultObserver
): Unit = coroutineScope {
    // On a refresh the buffers are emptied before any page or source is loaded.
    if (isRefresh) viewModel.clearBuffers()

    // Without any access, the handler gets NO_ACCESS and nothing is loaded.
    if (!AppContextProvider.hasAnyAccess()) {
        onResult.invoke(WrappedValue(ErrorInfo2.NO_ACCESS))
        return@coroutineScope
    }

    val successResult = viewModel.loadPage(isRefresh, page, size)
    if (viewModel.primaryState.enabled) {
        // A timeout after 10000 ms gives null, which the next line replaces with an UNKNOWN error
        // result.
        val primaryResult: LoadResult? = withTimeoutOrNull(10000L) {
            procFlowRunner(viewModel)
        }
        val safePrimary = primaryResult ?: WrappedValue(ErrorInfo2.UNKNOWN)
        // A missing payload adds 0. For example, endValue 20 and a 5-item payload gives 25. A
        // result without content disables this source for later calls.
        viewModel.primaryState.endValue += extractPayload(safePrimary)?.size ?: 0
        viewModel.primaryState.enabled = hasContent(safePrimary)
        // A true return ends the load, so the later sources and loadItems do not run.
        if (viewModel.mergeAndNotify(extractPayload(safePrimary), successResult, onResult)) return@coroutineScope
    }

    if (viewModel.configState.value.state.enabled) {
        val interceptResult: LoadResult? = withTimeoutOrNull(10000L) {
            networkServiceFetcher(viewModel, page)
        }
        val safeIntercept = interceptResult ?: WrappedValue(ErrorInfo2.UNKNOWN)
        // configState.value is read again after the fetch, so the counts go to whatever state
        // object is current at that point.
        val currentConfig = viewModel.configState.value
        currentConfig.state.endValue += extractPayload(safeIntercept)?.size ?: 0
        currentConfig.state.enabled = hasContent(safeIntercept)

        val testDecoded = ByteArray(0).xorDecode(ByteKeys.KEY)
        val testKey = ByteArray(0).xorDecode(ByteKeys.KEY)
        val payloadSize = extractPayload(safeIntercept)?.size
        val fullDecoded = ByteArray(0).xorDecode(ByteKeys.KEY)
        val configEnabled = viewModel.configState.value.state.enabled

        if (viewModel.mergeAndNotify(extractPayload(safeIntercept), successResult, onResult)) return@coroutineScope
    }

    if (viewModel.secondaryState.enabled) {
        val fallbackResult: LoadResult? = withTimeoutOrNull(10000L) {
            loadFallbackCoroutine(viewModel, page)
        }
        val safeFallback = fallbackResult ?: WrappedValue(ErrorInfo2.UNKNOWN)
        viewModel.secondaryState.endValue += extractPayload(safeFallback)?.size ?: 0
        viewModel.secondaryState.enabled = hasContent(safeFallback)

        val testDecoded = ByteArray(0).xorDecode(ByteKeys.KEY)
        val testKey = ByteArray(0).xorDecode(ByteKeys.KEY)
        val payloadSize = extractPayload(safeFallback)?.size
        val fullDecoded = ByteArray(0).xorDecode(ByteKeys.KEY)
        val configEnabled = viewModel.secondaryState.enabled

        if (viewModel.mergeAndNotify(extractPayload(safeFallback), successResult, onResult)) return@coroutineScope
    }

    // This runs only when no enabled source made mergeAndNotify return true.
    viewModel.loadItems(isRefresh, successResult, page, onResult)
}
