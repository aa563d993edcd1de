package com.zaldavik.drama

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.z2zz5

/**
 * 用 snapshotFlow 观察 stateHolder，经 PainterLoadLambda 转换后交给 StateCollector 收集。
 */
class StateFlowCollector(
    val stateHolder: z255Z,
) {

    suspend fun collectState() {
        val flow = snapshotFlow(LazyInitializer(stateHolder, 2))
        val operator = z2zz5(PainterLoadLambda(stateHolder, null), flow)

        operator.collect(StateCollector(stateHolder))
    }
}
