package com.zaldavik.drama

class ActiveCheckCoroutine(private val owner: PageRefresher,
                           private val key: String,
                           private val first: Int,
                           private val second: Int,
                           private val third: Int) {
    suspend fun run() {
        // Only refresh when the current item still belongs to this key.
        ContinuationHelper.fetchNextItem()?.let {
            if (it.sourceId == key) {
                owner.refreshPage(key, first, second, third)
            }
        }
    }
}
