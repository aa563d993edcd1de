/*
 * Runs block and returns a WrappedValue of ErrorInfo2.UNKNOWN when block returns null.
 */
package com.zaldavik.drama

internal suspend fun runSuspendLambda(block: suspend () -> LoadResult?): LoadResult {
    return block() ?: WrappedValue(ErrorInfo2.UNKNOWN)
}
