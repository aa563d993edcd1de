/*
 * Passes a nullable entry list, keyed map and modified flag to TaskScheduler's delayed dispatch.
 */
package com.zaldavik.drama

class EntriesSaveCoroutine(
    val list: List<Entry>?,
    val map: Map<Int?, List<Entry>?>,
    val modified: Boolean
) {
    suspend fun run() {
        TaskScheduler.dispatchDelayed(list, map, modified)
    }
}
