/*
 * Collects manager's enabledFlow into a ModeFlowCollector bound to viewModel and store, suspending
 * while the flow runs.
 */
package com.zaldavik.drama

suspend fun collectFlowCoroutine2(
    manager: ScreenViewModel,
    viewModel: ResultSink,
    store: StateViewModel3,
) {
    manager.enabledFlow.collect(ModeFlowCollector(1, viewModel, store))
}
