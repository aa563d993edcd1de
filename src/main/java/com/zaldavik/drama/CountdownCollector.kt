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
        // The banner moves on when a countdown is done
        viewModel.stateFlow.collect(CollectEmitter(fragment, 3))
    }
}
