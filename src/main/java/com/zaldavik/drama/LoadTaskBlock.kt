package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

/** Loads the next page of [repo] and hands the result to [onLoaded]. */
class LoadTaskBlock(
    private val repo: LoadTaskRunner,
    private val onLoaded: (Any?) -> Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onLoaded(repo.fetchAndNotify(2))
    }
}
