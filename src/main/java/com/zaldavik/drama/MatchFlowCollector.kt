/*
 * Filters TextWithParams emissions by decoded value and suffix and by whether the label matches a
 * listed sourceId. It then clears a matching pending tracker result and advances the store to that
 * label.
 */
package com.zaldavik.drama

import kotlinx.coroutines.flow.FlowCollector

class MatchFlowCollector(
    val listSource: FeedViewModel2,
    val tracker: ResultSink,
    val store: PageCacheStore,
    val handler: TagListAdapter,
) : FlowCollector<TextWithParams> {
    override suspend fun emit(value: TextWithParams) {
        if (value.value != StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)) return
        val s = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        if (value.suffix != s) return

        // A null list is treated as empty, so no item passes until data loads.
        val hasEpisode = (listSource.emptyData.value ?: listOf()).any {
            it.sourceId == value.label
        }
        if (!hasEpisode) return

        Logger2.delegate.setThreadLocalForAll(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        val result = tracker.resultData.value
        // Only a pending result with this same sourceId refreshes the selection and resets the
        // tracker.
        if (result != null && result.first.value.sourceId == value.label) {
            handler.refreshSelection()
            tracker.reset()
        }

        BaseAction.advance(store, value.label)
    }
}
