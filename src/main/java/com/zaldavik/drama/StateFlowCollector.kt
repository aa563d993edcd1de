/*
 * Watches stateHolder through snapshotFlow, transforms each emission with PainterLoadLambda, and
 * writes the result back as a PainterState.
 */
package com.zaldavik.drama

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.mapLatest

/**
 * 用 snapshotFlow 观察 stateHolder，经 PainterLoadLambda 转换后交给 StateCollector 收集。
 */
class StateFlowCollector(
    val stateHolder: AsyncImagePainter,
) {

    suspend fun collectState() {
        val flow = snapshotFlow(LazyInitializer(stateHolder, 2))
        @Suppress("UNCHECKED_CAST")
        val operator = flow.mapLatest(PainterLoadLambda(stateHolder, null) as suspend (Any?) -> Any?)

        // mapLatest cancels an unfinished transform when a newer snapshot arrives, so only the
        // latest snapshot's result is written.
        operator.collect { stateHolder.updateState(it as PainterState) }
    }
}
