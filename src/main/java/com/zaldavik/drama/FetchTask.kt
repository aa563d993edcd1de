package com.zaldavik.drama

class FetchTask(
    private val pageLoader: PreloadController,
    private val pageKey: String,
    private val cacheTtl: Long
) {
    suspend operator fun invoke(): AdHolder? {
        return insertRecord(pageKey, cacheTtl)
    }

    /** PreloadLoop's name for [invoke]: the splash ad of placement [pageKey] from the ad sources. */
    suspend fun run(): AdHolder? = invoke()
}

/** The splash scheduler that asks for the ad (PreloadLoop hands itself). */
typealias PreloadController = PreloadScheduler
