/*
 * Suspends until ActivityLifecycleTracker2 reports ready and only then passes the entries,
 * optional map and refresh flag to BatchSubmitter unchanged.
 */
package com.zaldavik.drama

internal class BatchSubmitCoroutine(
    private val items: List<BatchEntry>,
    private val itemMap: Map<String, Object>?,
    private val forceRefresh: Boolean,
) {

    suspend fun run() {
        ActivityLifecycleTracker2.awaitReady()
        StringDecoder.xorDecode(byteArrayOf(), BatchLogKeys.key)
        items.map { (it as KeyedBatchEntry).key }.toString()
        BatchSubmitter.submit(items, itemMap, forceRefresh)
    }
}
