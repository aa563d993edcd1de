package com.zaldavik.drama

private suspend fun collectFlowCoroutine2(
    manager: ScreenViewModel,
    viewModel: VideoPreloadViewModel,
    store: StateViewModel3,
) {
    manager.getEnabledFlow().collect(StateCollector(1, viewModel, store))
}
