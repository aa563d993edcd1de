package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

/** The search screen's first load: its hot words ([DataViewModel.loadSamples]) into [DataViewModel.filterData]. */
class InitialLoadTask(private val viewModel: DataViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.filterData.value = viewModel.loadSamples()
    }
}
