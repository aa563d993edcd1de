/*
 * Builds a query from the current language, the widget id, the title and the active flag, fetches
 * the drama list through the shared API client, and emits that result into the given flow
 * collector. Each invoke makes one fetch and at most one emit, and the collector stays open for
 * the caller.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

class StateEmitter(
    private val widgetId: Int,
    private val title: String,
    private val active: Boolean,
) {
    suspend fun invoke(collector: FlowCollector<Any?>) {
        val locale = CurrentUserId.resolveLanguage()
        val key = ByteKeys.bytes
        val params = mapOf(
            StringDecoder.decode(byteArrayOf(), key) to locale,
            StringDecoder.decode(byteArrayOf(), key) to widgetId.toString(),
            StringDecoder.decode(byteArrayOf(), key) to title,
            StringDecoder.decode(byteArrayOf(), key) to if (active) StringDecoder.decode(byteArrayOf(), key) else StringDecoder.decode(byteArrayOf(), key),
            StringDecoder.decode(byteArrayOf(), key) to StringDecoder.decode(byteArrayOf(), key),
        )
        val path = StringDecoder.decode(byteArrayOf(), key)
        // If the fetch throws, the exception reaches the caller and nothing is emitted.
        val latest = ApiClient.instance.api.fetchDramaList(path, params)
        collector.emit(latest)
    }
}
