/*
 * Reacts to the page view model's events: StartPlay opens the episode list, ShowError clears the
 * loading state, and all other events are ignored.
 */
package com.zaldavik.drama

/**
 * 页面状态收集器
 */
class StateCollector(
    private val owner: DramaPlayerFragment5,
) {

    /**
     * This does not return until the events flow completes.
     */
    suspend fun collectEvents() {
        owner.pageViewModel.events.collect { event ->
            when (event) {
                is OperationEvent.StartPlay -> {
                    owner.pageViewModel.openEpisodeList()
                }
                is OperationEvent.ShowError -> {
                    owner.pageViewModel.updateLoadingState(false)
                }
                else -> {}
            }
        }
    }
}
