package com.zaldavik.drama

import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class LoadFlowJob(private val source: FeedViewModel) {
    suspend fun run(scope: CoroutineScope): Any? {
        if (!StartupTracker.isEnabled) {
            return TaggedValue2(ArrayList(), false)
        }
        // Builds the feed flow, runs it on the IO dispatcher and waits for its result.
        return ScopedFlowTransform(IndexedFlow(flow(FeedEmitBlock(source, null)), 19), source, scope, 12)
            .flowOn(Dispatchers.IO)
            .catch { ErrorCatchLambda(source, 1)(this, it) }
            .first()
    }
}
