package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

/** One countdown of the home banner: five ticks a second apart, then done ([CountdownViewModel.countdown]). */
class CountdownTask(private val viewModel: CountdownViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CountdownViewModel.countdown(viewModel, 5, 1000L)
}
