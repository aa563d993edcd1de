package com.zaldavik.drama

class FetchTask(
    private val pageLoader: PreloadController,
    private val pageKey: String,
    private val cacheTtl: Long
) {
    suspend operator fun invoke(): Any {
        return pageLoader.execute(InsertRecordSuspend(pageKey, cacheTtl, null))
    }
}
