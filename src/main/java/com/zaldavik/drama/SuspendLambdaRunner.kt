package com.zaldavik.drama

internal suspend fun runSuspendLambda(block: suspend () -> LoadResult?): LoadResult {
    return block() ?: LoadFailure(ErrorInfo2.UNKNOWN)
}
