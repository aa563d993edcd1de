package com.zaldavik.drama

private suspend fun collectFlowCoroutine2(
    manager: ScreenViewModel,
    viewModel: ResultSink,
    store: StateViewModel3,
) {
    manager.getEnabledFlow().collect(StateCollector(1, viewModel, store))
}
