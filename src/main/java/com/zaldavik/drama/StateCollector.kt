package com.zaldavik.drama

/**
 * 页面状态收集器
 */
class StateCollector(
    private val owner: SessionHolder,
) {

    suspend fun collectEvents() {
        owner.pageViewModel.value.events.collect { event ->
            when (event) {
                is OperationEvent.StartPlay -> {
                    owner.pageViewModel.value.openEpisodeList()
                }
                is OperationEvent.ShowError -> {
                    owner.pageViewModel.value.updateLoadingState(false)
                }
                else -> {}
            }
        }
    }
}
