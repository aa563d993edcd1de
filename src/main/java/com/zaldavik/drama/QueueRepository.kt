/*
 * Builds a queue of up to ten dramas from a recommend result and a hot result, and remembers the
 * last queue's ids. With no previous ids, refreshQueue mixes and shuffles fresh items. With
 * previous ids, it refetches those items within five seconds and tops them up from the merged
 * lists. recommendedIds receives the JSON ids. lastRecommendIds changes only on the history path
 * or through cachedTracks.
 */
package com.zaldavik.drama

import kotlinx.coroutines.Job
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 推荐队列仓库 | Recommendation Queue Repository
 *
 * 合并推荐列表与热播列表，并保存上次推荐的 ID
 */
class QueueRepository : DefaultFetcher() {

    var refreshJob: Job? = null

    /** 对象键名 */
    private val objectKey by lazy { StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key) }

    /** 已推荐 ID（JSON），持久化保存 */
    var recommendedIds: String by createEvent("", objectKey)
        /**
         * Outside writes go through IdStore.save; refreshQueue is the only other writer.
         */
        private set

    /** 上次推荐的 ID 列表 */
    var lastRecommendIds: List<String> = emptyList()

    /**
     * 合并推荐结果与热播结果，得到最多10条的推荐队列
     *
     * @param recommendResult 推荐接口结果
     * @param hotResult       热播接口结果
     * @return 错误结果或推荐队列
     */
    suspend fun refreshQueue(
        recommendResult : LoadResult,
        hotResult       : LoadResult
    ): LoadResult {
        // A non-null error decides every branch below and is returned in preference to any list.
        val error = combineErrors(ListUnwrapper.extractResult(recommendResult), ListUnwrapper.extractResult(hotResult))
        // A missing payload becomes an empty list, so that side simply contributes nothing.
        val recommendList = ListUnwrapper.extractPayload(recommendResult) as List<DramaSummary>? ?: emptyList()
        val hotList = ListUnwrapper.extractPayload(hotResult) as List<DramaSummary>? ?: emptyList()
        val list: List<DramaSummary>
        // This branch writes recommendedIds but leaves lastRecommendIds empty, so later calls keep
        // landing here until cachedTracks supplies ids.
        if (lastRecommendIds.isEmpty()) {
            if (error == null) {
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                // 无历史：推荐与热播各取前5条在前，其余在后，取10条后打乱
                list = (recommendList.take(5) + hotList.take(5) + recommendList.drop(5) + hotList.drop(5)).take(10).shuffled()
                // For example, 8 recommended and 3 hot items give r1–r5, h1–h3, r6–r8; take(10)
                // drops r8 before the shuffle.
                recommendedIds = toJson(list.map { it.sourceId })
                DramaRepository.recordLaunch(objectKey)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                currentTimestamp()
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                recommendedIds
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                list.map { it.sourceId }.toString()
            } else {
                list = emptyList()
            }
        } else if (error != null) {
            list = emptyList()
        } else {
            val merged = recommendList + hotList
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            merged.map { it.sourceId }.toString()
            val previousIds = lastRecommendIds
            // 最多等待5秒取回上次推荐的内容
            val kept = withTimeoutOrNull(5000L) { fetchByIds(previousIds) } ?: ArrayList()
            val keptIds = kept.map { it.sourceId }
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            keptIds.toString()
            // 不足10条时用未出现过的合并内容随机补齐
            val candidates = merged.filter { !keptIds.contains(it.sourceId) }.shuffled()
            // If kept already holds ten or more items, nothing is added and nothing is trimmed.
            if (kept.size < 10) {
                kept.addAll(candidates.take(10 - kept.size))
            }
            // Ids absent from lastRecommendIds get index -1 and sort first, and the stable sort
            // keeps their shuffled order. For example, last [a,b,c] with kept [c,a,x,y] becomes
            // [x,y,a,c].
            list = kept.sortedWith(compareBy<DramaSummary> { lastRecommendIds.indexOf(it.sourceId) })
            // The new order becomes the reference for the next call's sort.
            lastRecommendIds = list.map { it.sourceId }
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            lastRecommendIds.toString()
            recommendedIds = toJson(lastRecommendIds)
        }
        if (error != null) {
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            return WrappedValue(error)
        }
        // Reached with no error when both inputs and the refetch produced nothing; this is
        // reported as ErrorInfo2.EMPTY.
        if (list.isEmpty()) {
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
            return WrappedValue(ErrorInfo2.EMPTY)
        }
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
        // Wraps a mutable copy, so callers cannot alter the list held in lastRecommendIds.
        return TaggedValue2(list.toMutableList(), false)
    }

    /** The key the recommended ids are stored and counted (once a day) under. */
    val lazyKey: Lazy<String> = lazy { objectKey }

    /** The stored recommended ids (JSON). */
    fun getStoredValue(): String = recommendedIds

    /** Writes the stored recommended ids. */
    val storage = IdStore()

    inner class IdStore {
        // Assigns through the createEvent delegate, the same path refreshQueue uses.
        fun save(value: String) {
            recommendedIds = value
        }
    }

    /** The ids of the last recommended queue, as the list loader restores them. */
    var cachedTracks: List<Any?>
        get() = lastRecommendIds
        set(value) {
            // Each element is stringified, so a null element becomes "null" and numbers become
            // their decimal text.
            lastRecommendIds = value.map { it.toString() }
        }
}
