/*
 * Keeps the first 20 items from BodyConverter.STRING.mergeItems and replaces dramaBuffer's
 * contents with them. It then posts that same list to emptyData. If there are fewer than 20 items,
 * all are kept, and an empty input leaves the buffer empty.
 */
package com.zaldavik.drama

class FetchTopItemsJob(
    private val items: List<DramaSummary>,
    private val resultHandler: FeedViewModel2,
) {
    suspend fun run() {
        val top20: List<DramaSummary> = BodyConverter.STRING.mergeItems(items).take(20)
        resultHandler.dramaBuffer.clear()
        resultHandler.dramaBuffer.addAll(top20)
        AppLog.logger.tag(byteArrayOf().decodeWithKey(ByteKeys.key))
        byteArrayOf().decodeWithKey(ByteKeys.key)
        items.size
        byteArrayOf().decodeWithKey(ByteKeys.key)
        top20.size
        byteArrayOf().decodeWithKey(ByteKeys.key)
        top20.take(5)
            .map { item -> item.sourceId }
            .toString()
        resultHandler.emptyData.postValue(top20)
    }
}
