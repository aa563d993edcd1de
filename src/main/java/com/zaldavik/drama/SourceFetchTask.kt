package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

/** Reads the dramas stored on the device ([kind] 2: all of them), for the search screen's hot words. */
class SourceFetchTask(private val kind: Int) : suspend (CoroutineScope) -> List<Any?> {
    override suspend fun invoke(scope: CoroutineScope): List<Any?> =
        DramaJsonHelper.queryItems(AppContextProvider.getRepository(), null)
}
