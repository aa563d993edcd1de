package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

/** The search screen's first load, [DataViewModel.startLoading]'s: [FetchWithTimeout]. */
class InitialLoadTask(private val viewModel: DataViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        FetchWithTimeout(viewModel).run()
    }
}
