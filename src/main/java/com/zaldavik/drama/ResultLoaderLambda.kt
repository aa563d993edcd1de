package com.zaldavik.drama

suspend fun FeedViewModel.resultLoaderLambda(
    callback: ResultObserver
): ResultObserver {
    val config = this.config.value.collect() ?: WrappedValue(ErrorInfo2.DEFAULT)
    return CrashLogHelper.takeShuffledBatch(this, config, callback)
}
