package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the view model's state flow into the home fragment
 */
class CountdownCollector(
    private val viewModel: CountdownViewModel,
    private val fragment: HomeFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = collectState()

    suspend fun collectState() {
        val stateFlow = viewModel.stateFlow
        val fragmentRef = fragment
        stateFlow.collect { item ->
            when (item) {
                is Int -> {
                    fragmentRef.processEpisodes(item)
                }
            }
        }
    }
}
