/*
 * Keeps several in-memory lists of candidate dramas, fills them from a repository, a collector and
 * two feed SDKs, and picks the next drama to play from them. refreshCache starts background
 * coroutines that refill a list when it is empty or when its first item's language no longer
 * matches. loadAllSources fills the empty lists inline before pickNextItem chooses. pickNextItem
 * excludes the current drama and the items returned by loadTopDramas, then tries typedList and
 * tagList (only when isFavoriteEligible holds), then the merged caches through pickCachedItems,
 * and finally fallbackItems.
 */
package com.zaldavik.drama

import android.util.Log
import com.bytedance.sdk.shortplay.api.PSSDK
import j.drama.play.jowosdk.sdk.JOWOSdk
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 缓存调度器：维护短剧缓存，并负责选取下一条可播放的短剧。
 */
object DramaCacheManager {

    /**
     * Each list has its own repository call: fetchAdResult fills categoryCache, fetchAdItems fills
     * tagCache, requestAd(item, false) fills recommendList and requestAd(item, true) fills
     * typedList.
     */
    val repository = AdRequestHandler()
    /**
     * collect() is the only source of tagList.
     */
    private val dataSource = Collector()

    /**
     * The last resort in pickNextItem and the padding in loadTopDramas; nothing in this object
     * adds to it, and unlike the other lists it is a plain mutable list.
     */
    val fallbackItems = mutableListOf<DramaSummary>()

    /**
     * Despite its name, this job fills recommendList; refreshCache cancels it and starts a new one
     * on every call.
     */
    private var categoryLoadJob: Job? = null
    /**
     * Filled asynchronously by the SDK callbacks with page 1 of up to PAGE_SIZE items, and read
     * only as the second fallback in pickCachedItems.
     */
    val categoryDramas = CopyOnWriteArrayList<DramaSummary>()
    /**
     * Fills typedList; like categoryLoadJob, it is cancelled and replaced on each eligible
     * refresh.
     */
    private var detailJob: Job? = null
    val typedList = CopyOnWriteArrayList<DramaSummary>()
    /**
     * Non-null while a tag fetch is running, so refreshCache does not start a second one; it is
     * reset to null when the job completes.
     */
    var tagPrefetchJob: Job? = null
    val tagList = CopyOnWriteArrayList<DramaSummary>()
    /**
     * Guards the tagList fetch in the same way that tagPrefetchJob guards tagCache.
     */
    var warmupJob: Job? = null
    var categoryPrefetchJob: Job? = null
    val categoryCache = CopyOnWriteArrayList<DramaSummary>()
    val tagCache = CopyOnWriteArrayList<DramaSummary>()
    val recommendList = CopyOnWriteArrayList<DramaSummary>()

    private const val PAGE_SIZE = 30

    /**
     * 刷新缓存源：拉取按分类与按标签的候选短剧，并触发后台补充。
     *
     * - 分类候选：调用 PSSDK 分类接口，按当前短剧的分类拉取候选
     * - 标签候选：调用 JOWOSdk 标签接口，按当前 DramaInfo 的标签 ID 拉取候选
     * - 语言一致：当缓存的语言与当前不一致时，自动清空并重新拉取
     * - 仅在 hasAnyAccess() 为真时进行拉取，否则直接返回
     */
    fun refreshCache(currentItem: DramaSummary, isSwitchingSource: Boolean) {
        // Without access every list is left exactly as it is.
        if (!AppContextProvider.hasAnyAccess()) {
            return
        }

        // Only the first item's language is checked, so the whole list counts as matching or stale
        // depending on that item.
        if (categoryCache.isNotEmpty() && !CurrentUserId.isSameLanguage(
                CurrentUserId.currentLanguage(),
                categoryCache.first().language
            )
        ) {
            categoryCache.clear()
        }
        if (categoryCache.isEmpty() && categoryPrefetchJob == null) {
            // The empty exception handler swallows failures, so a failed fetch leaves the cache
            // empty and a later call retries.
            categoryPrefetchJob = CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }).launch {
                val wrapped = repository.fetchAdResult()?.let { (it as LoadResult).extractPayload() }
                if (wrapped != null) {
                    categoryCache.addAll(wrapped)
                }
            }
            // Runs after success, failure or cancellation, which opens the empty-and-null guard
            // again.
            categoryPrefetchJob?.invokeOnCompletion { categoryPrefetchJob = null }
        }

        if (tagCache.isNotEmpty() && !CurrentUserId.isSameLanguage(
                CurrentUserId.currentLanguage(),
                tagCache.first().language
            )
        ) {
            tagCache.clear()
        }
        if (tagCache.isEmpty() && tagPrefetchJob == null) {
            tagPrefetchJob = CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }).launch {
                // The tag fetch is capped at 5000 ms; on timeout the result is null and nothing is
                // added.
                val tagResult = withTimeoutOrNull(5000) { repository.fetchAdItems() }
                val wrapped = tagResult?.let { (it as LoadResult).extractPayload() }
                if (wrapped != null) {
                    tagCache.addAll(wrapped)
                }
            }
            tagPrefetchJob?.invokeOnCompletion { tagPrefetchJob = null }
        }

        if (recommendList.isNotEmpty() && !CurrentUserId.isSameLanguage(
                currentItem.language,
                recommendList.first().language
            )
        ) {
            recommendList.clear()
        }
        // recommendList is emptied on every call, so it is always reloaded for currentItem.
        recommendList.clear()

        categoryLoadJob?.cancel()
        categoryLoadJob = CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }).launch {
            val wrapped = repository.requestAd(currentItem, false)?.let { (it as LoadResult).extractPayload() }
            if (wrapped != null) {
                recommendList.addAll(wrapped)
            }
        }

        // Cleared synchronously; the callback refills it later, and if nothing is cached for the
        // item no request is made and the list stays empty.
        categoryDramas.clear()
        // Chooses the SDK: PSSDK by the category IDs of the cached ShortPlay, otherwise JOWOSdk by
        // the tag IDs of the cached DramaInfo.
        val isShort = currentItem.sourceType == rV.zZ22Z(byteArrayOf(), Jp0.z2zz)
        if (isShort) {
            val sp = currentItem.getCachedShortPlay()
            sp?.let { play ->
                val cats = play.categories.map { it.id }
                PSSDK.requestFeedListByCategoryIds(cats, null, 1, PAGE_SIZE, FeedListCallback(categoryDramas))
            }
        } else {
            val info = currentItem.getCachedDramaInfo()
            info?.let { drama ->
                val ids = ArrayList((drama.tagInfos ?: emptyList()).map { it.tagId })
                JOWOSdk.requestFeedListByTagIds(1, PAGE_SIZE, ids, DramaListCallback(categoryDramas))
            }
        }

        // typedList and tagList are refreshed only for eligible items.
        if (isFavoriteEligible(currentItem, isSwitchingSource)) {
            if (typedList.isNotEmpty()) {
                val first = typedList.first().language
                val same = CurrentUserId.isSameLanguage(currentItem.language, first)
                if (!same) typedList.clear()
            }

            detailJob?.cancel()
            detailJob = CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }).launch {
                val wrapped = repository.requestAd(currentItem, true)?.let { (it as LoadResult).extractPayload() }
                if (wrapped != null) {
                    // Clearing before addAll replaces the list instead of appending to it; a
                    // reader in between sees it empty.
                    typedList.clear()
                    typedList.addAll(wrapped)
                }
            }

            if (tagList.isNotEmpty() && !CurrentUserId.isSameLanguage(
                    CurrentUserId.currentLanguage(),
                    tagList.first().language
                )
            ) {
                tagList.clear()
            }

            if (tagList.isEmpty() && warmupJob == null) {
                warmupJob = CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }).launch {
                    val wrapped = dataSource.collect()?.let { (it as LoadResult).extractPayload() }
                    if (wrapped != null) {
                        tagList.addAll(wrapped)
                    }
                }
                warmupJob?.invokeOnCompletion { warmupJob = null }
            }
        }
    }

    /**
     * 合并分类与标签缓存并过滤已排除项；为空时改用推荐列表与分类候选，结果按 sourceId 去重。
     */
    fun pickCachedItems(playedIds: Set<String>): List<DramaSummary> {
        // categoryCache entries come before tagCache entries, so the dedupe below keeps the
        // category copy of a shared sourceId.
        val originCandidates = (categoryCache + tagCache)
        var unplayedOrigin = excludeSeen(playedIds, originCandidates)
        // The second pair is used only when the first pair has nothing left; it never pads a short
        // result.
        if (unplayedOrigin.isEmpty()) {
            val recCandidates = recommendList + categoryDramas
            unplayedOrigin = excludeSeen(playedIds, recCandidates)
        }
        val seen = HashSet<String>()
        // HashSet.add returns false for a repeat, so [A, B, A2] where A2 shares A's sourceId
        // becomes [A, B].
        return unplayedOrigin.filter { seen.add(it.sourceId) }
    }

    /**
     * All three must hold: switching source, checkStatus() true, and the item's sourceType equal
     * to the value that refreshCache tests for PSSDK.
     */
    fun isFavoriteEligible(item: DramaSummary, isSwitchingSource: Boolean): Boolean {
        return isSwitchingSource &&
            AppContextProvider.checkStatus() &&
            item.sourceType == rV.zZ22Z(byteArrayOf(), Jp0.z2zz)
    }

    /**
     * Keeps list order; an empty playedIds returns every item.
     */
    fun excludeSeen(playedIds: Set<String>, list: List<DramaSummary>): List<DramaSummary> {
        return list.filter { it.sourceId !in playedIds }
    }

    /**
     * 返回当前短剧后的下一条可播放短剧。
     */
    suspend fun pickNextItem(currentItem: DramaSummary, isSwitchingSource: Boolean): DramaSummary? {
        // Suspends until the lists that were empty have been requested, so the picks below see
        // fresh data when it arrives.
        loadAllSources(currentItem, isSwitchingSource)
        val pool = withContext(Dispatchers.IO) {
            loadTopDramas()
        }
        // The up to five top picks and the current drama are all excluded, so none of them can be
        // returned next.
        val excluded = pool.map { it.sourceId }.toMutableSet()
        excluded.add(currentItem.sourceId)

        if (isFavoriteEligible(currentItem, isSwitchingSource)) {
            // Only typed items with the same sourceType qualify, and tagList is tried only when
            // none of them is left.
            val filteredTyped = typedList
                .filter { it.sourceType == rV.zZ22Z(byteArrayOf(), Jp0.z2zz) }
                .let { excludeSeen(excluded, it) }
            if (filteredTyped.isNotEmpty()) return filteredTyped.first()
            val filteredTag = excludeSeen(excluded, tagList)
            if (filteredTag.isNotEmpty()) return filteredTag.first()
        }

        pickCachedItems(excluded).let { cached ->
            if (cached.isNotEmpty()) return cached.first()
        }

        // Null means every source is used up or excluded.
        val fallback = excludeSeen(excluded, fallbackItems).firstOrNull()
        if (fallback != null) return fallback
        return null
    }

    /**
     * 加载各缓存列表中尚为空的部分。
     */
    suspend fun loadAllSources(item: DramaSummary, isSwitchingSource: Boolean) {
        // Requests run in sequence: typedList and tagList (eligible items only), then tagCache,
        // categoryCache and recommendList.
        if (isFavoriteEligible(item, isSwitchingSource)) {
            if (typedList.isEmpty()) {
                val typedSource = repository.requestAd(item, true)
                val wrapped = typedSource?.let { (it as LoadResult).extractPayload() }
                // A null payload leaves the list empty, so the next call asks again.
                if (wrapped != null) {
                    typedList.clear()
                    typedList.addAll(wrapped)
                    Log.d(rV.zZ22Z(byteArrayOf(), Jp0.z2zz), rV.zZ22Z(byteArrayOf(), Jp0.z2zz) + wrapped.size)
                }
            }
            if (tagList.isEmpty()) {
                val tagSource = dataSource.collect()
                val wrapped = tagSource?.let { (it as LoadResult).extractPayload() }
                if (wrapped != null) {
                    tagList.addAll(wrapped)
                    Log.d(rV.zZ22Z(byteArrayOf(), Jp0.z2zz), rV.zZ22Z(byteArrayOf(), Jp0.z2zz) + wrapped.size)
                }
            }
        }
        if (tagCache.isEmpty()) {
            // The same 5000 ms cap as in refreshCache.
            val tagResult = withTimeoutOrNull(5000) { repository.fetchAdItems() }
            val wrapped = tagResult?.let { (it as LoadResult).extractPayload() }
            if (wrapped != null) {
                tagCache.addAll(wrapped)
                Log.d(rV.zZ22Z(byteArrayOf(), Jp0.z2zz), rV.zZ22Z(byteArrayOf(), Jp0.z2zz) + wrapped.size)
            }
        }
        if (categoryCache.isEmpty()) {
            val categoryResult = repository.fetchAdResult()
            val wrapped = categoryResult?.let { (it as LoadResult).extractPayload() }
            if (wrapped != null) {
                categoryCache.addAll(wrapped)
                Log.d(rV.zZ22Z(byteArrayOf(), Jp0.z2zz), rV.zZ22Z(byteArrayOf(), Jp0.z2zz) + wrapped.size)
            }
        }
        // recommendList is fetched only when empty, and this is the last step, so the early return
        // skips nothing else.
        if (recommendList.isNotEmpty()) return
        val recommend = repository.requestAd(item, false)
        val wrapped = recommend?.let { (it as LoadResult).extractPayload() }
        if (wrapped != null) {
            recommendList.addAll(wrapped)
            Log.d(rV.zZ22Z(byteArrayOf(), Jp0.z2zz), rV.zZ22Z(byteArrayOf(), Jp0.z2zz) + wrapped.size)
        }
    }

    /**
     * 返回最多五项未被排除的候选短剧。
     */
    suspend fun loadTopDramas(): List<DramaSummary> {
        val topIds = withContext(Dispatchers.IO) {
            repository.fetchTopDramas()
        }
        // The top dramas' IDs act as the exclusion set, so the result holds only cached items that
        // are not in the top list.
        val top = topIds.map { it.sourceId }.toSet()
        val picked = pickCachedItems(top)
        // For example, 7 cached picks give the first 5; 3 picks plus 4 fallbacks are deduped by
        // sourceId and cut to 5.
        if (picked.size >= 5) return picked.take(5)
        val fallback = excludeSeen(top, fallbackItems)
        val seen = HashSet<String>()
        return (picked + fallback).filter { seen.add(it.sourceId) }.take(5)
    }

    /** The stored drama of [dramaId], as the player pages load it (AppDatabase.findFirst). */
    suspend fun getDramaInfo(dramaId: String): DramaSummary? = AppContextProvider.getRepository().findFirst(dramaId)
}
