package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

// Retry predicate: prints the failure and allows up to three retries.
internal class FlowErrorRetryLambda : suspend (FlowCollector<*>, Throwable, Long) -> Boolean {
    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable, attempt: Long): Boolean {
        cause.printStackTrace()
        return attempt < 3L
    }
}
