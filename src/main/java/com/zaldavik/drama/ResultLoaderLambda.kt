/*
 * Collects the view model's config, falls back to a wrapped ErrorInfo2.DEFAULT when it is null,
 * and delegates to CrashLogHelper.takeShuffledBatch.
 */
package com.zaldavik.drama

suspend fun FeedViewModel.resultLoaderLambda(
    callback: ResultObserver
): LoadResult {
    val config = (this.config as Collector).collect() ?: WrappedValue(ErrorInfo2.DEFAULT)
    return CrashLogHelper.takeShuffledBatch(this, config, callback)
}
