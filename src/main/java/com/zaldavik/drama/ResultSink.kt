/*
 * Keeps the result shown for a list of indexed entries and decides, for each new list, whether to
 * publish a cached result or load one in the background. updateItems is the entry point: it resets
 * during playback or on an empty list, skips an unchanged list, tries the cache, and otherwise
 * launches refreshItems in viewModelScope. refreshItems drops entries already requested or
 * preloaded, reports the rest to the store, asks fetchWithTimeout for one item and writes it into
 * the store and resultData. loadCount works as a generation token shared by these three methods,
 * so a load that finishes after a newer one began drops its result. onCleared cancels the job and
 * empties the shared lists.
 */
package com.zaldavik.drama

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tencent.rtmp.downloader.TXVodPreloadManager
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.milliseconds

/**
 * Extends ViewModel so that loads started through viewModelScope belong to this object's lifetime.
 */
class ResultSink : ViewModel() {

    /** Latest resolved result, or null while nothing is resolved. */
    val resultData = MutableLiveData<ResultPair?>(null)

    /** Preload tasks that are still running. */
    val preloadTasks = CopyOnWriteArrayList<ValueHolder>()

    /** Content requests that are currently in flight. */
    val activeRequests = CopyOnWriteArrayList<ContentItem>()

    /** Job of the last started load. */
    var loadJob: Job? = null

    /** Incremented on every new load so that stale loads can be detected. */
    var loadCount = 0

    /** Items of the last accepted update. */
    var currentItems: List<IndexedEntry> = emptyList()

    /**
     * updateItems passes this same instance as sink, so sink's lists and the bare loadCount and
     * reset() all act on one object.
     */
    suspend fun refreshItems(
        sink: ResultSink,
        items: List<IndexedEntry>,
        store: PageCacheStore
    ) {
        // 1. Items with a tagline first; drop items that already have a request in flight
        val (withTagline, withoutTagline) = items.partition { it.value.hasTagline }
        // partition keeps the original order inside each group, so [A plain, B tagline, C plain]
        // becomes [B, A, C].
        var contentItems: MutableList<IndexedEntry> = (withTagline + withoutTagline).toMutableList()
        // An entry is dropped if any in-flight request's category equals it; removeAll removes
        // every equal element, duplicates included.
        val ignoreContentItems = sink.activeRequests
            .flatMap { fetchRef -> contentItems.filter { inner -> fetchRef.category == inner } }
        // apply returns the same list, so removeAll edits contentItems in place.
        contentItems = contentItems.apply { removeAll(ignoreContentItems) }

        // 2. Stop preload tasks that no longer belong to the items
        val preloadWaste = sink.preloadTasks.filterNot { preload ->
            contentItems.contains(preload.value)
        }
        // Entries removed in step 1 are no longer in contentItems, so preload tasks for in-flight
        // entries also count as waste here.
        preloadWaste.forEach { preload ->
            if (preload.value.value.sourceType == StringCodec.xorDecode(byteArrayOf(), ByteKeys.key)) {
                TXVodPreloadManager.getInstance(AppContextProvider.getConfig()).stopPreload(0)
            }
            sink.preloadTasks.remove(preload)
        }

        // 3. Items that are already being preloaded need no new request
        val basicSetup = sink.preloadTasks
            .flatMap { preload -> contentItems.filter { preload.value == it } }
        // The remaining list holds only entries with neither a request nor a preload running.
        contentItems = contentItems.apply { removeAll(basicSetup) }

        // 4. Report every remaining item to the store
        loadCount++
        val loadToken = loadCount
        // The token is taken before any suspension; a later refreshItems or a cache hit in
        // updateItems raises loadCount and marks this load stale.
        contentItems.forEach { item ->
            val value = item.value
            StringCodec.xorDecode(byteArrayOf(), ByteKeys.key)
            StringCodec.xorDecode(byteArrayOf(), ByteKeys.key)
            store.report(TimedEntry(value.sourceId, value))
            Logger2.logger.setThreadLocalForAll(StringCodec.xorDecode(byteArrayOf(), ByteKeys.key))
            StringCodec.xorDecode(byteArrayOf(), ByteKeys.key)
            StringCodec.xorDecode(byteArrayOf(), ByteKeys.key)
        }

        // Three attempts of up to 5500 ms each, so null can take about 16.5 s to arrive.
        val fetch: ContentItem? = fetchWithTimeout(contentItems, loadToken, 3)
        // A newer load has started meanwhile
        if (loadToken != loadCount) {
            Logger2.logger.setThreadLocalForAll(StringCodec.xorDecode(byteArrayOf(), ByteKeys.key))
            StringCodec.xorDecode(byteArrayOf(), ByteKeys.key)
            StringCodec.xorDecode(byteArrayOf(), ByteKeys.key)
            StringCodec.xorDecode(byteArrayOf(), ByteKeys.key)
            // Returns without touching the store or resultData, leaving them to the newer load.
            return
        }

        if (fetch != null) {
            Logger2.logger.setThreadLocalForAll(StringCodec.xorDecode(byteArrayOf(), ByteKeys.key))
            val entry: IndexedEntry = fetch.category
            StringCodec.xorDecode(byteArrayOf(), ByteKeys.key)
            // Cover and title are kept only for the matching source type; a null field becomes an
            // empty string.
            val dd: KeyValuePair? =
                if (entry.value.sourceType == StringCodec.xorDecode(byteArrayOf(), ByteKeys.key)) {
                    val a = fetch.coverUrl ?: ""
                    val b = fetch.title ?: ""
                    KeyValuePair(a, b)
                } else null
            val result = ResultPair(entry, dd)
            Logger2.logger.setThreadLocalForAll(StringCodec.xorDecode(byteArrayOf(), ByteKeys.key))
            StringCodec.xorDecode(byteArrayOf(), ByteKeys.key)

            val key: String = result.first.value.sourceId
            StringCodec.xorDecode(byteArrayOf(), ByteKeys.key)
            StringCodec.xorDecode(byteArrayOf(), ByteKeys.key)
            StringCodec.xorDecode(byteArrayOf(), ByteKeys.key)
            // The store is updated before postValue, so an observer of resultData sees the store
            // entries already in place.
            store.results[key] = result
            store.sourceRecords[key] = SourceRecord(result.first.value.sourceType, null, null)
            store.updateStatus(key, result.first.value, LoadStatus.LOADED)

            // postValue works from any thread and delivers on the main thread later; several quick
            // posts may collapse into the last one.
            sink.resultData.postValue(result)
        } else {
            Logger2.logger.setThreadLocalForAll(StringCodec.xorDecode(byteArrayOf(), ByteKeys.key))
            StringCodec.xorDecode(byteArrayOf(), ByteKeys.key)
            // Every entry that was still outstanding gets an ErrorInfo with errorCode -1 and
            // retryCount 0.
            contentItems.forEach { item ->
                val value = item.value
                val error: Throwable = Exception(StringCodec.xorDecode(byteArrayOf(), ByteKeys.key))
                StringCodec.xorDecode(byteArrayOf(), ByteKeys.key)
                StringCodec.xorDecode(byteArrayOf(), ByteKeys.key)
                StringCodec.xorDecode(byteArrayOf(), ByteKeys.key)
                store.report(
                    ErrorInfo(
                        value.sourceId,
                        value,
                        cause = error,
                        errorCode = -1,
                        message = error.message ?: StringCodec.xorDecode(byteArrayOf(), ByteKeys.key),
                        retryCount = 0L
                    )
                )
                Logger2.logger.setThreadLocalForAll(StringCodec.xorDecode(byteArrayOf(), ByteKeys.key))
                StringCodec.xorDecode(byteArrayOf(), ByteKeys.key)
                StringCodec.xorDecode(byteArrayOf(), ByteKeys.key)
                error.message
            }
            // reset empties currentItems, so handing the same list to updateItems again is not
            // skipped as unchanged and loads once more.
            reset()
        }
    }

    /**
     * Each attempt gets a fresh unlimited channel and runs CollectChannelCoroutine in the timeout
     * scope; an item is accepted only if its category is one of items.
     */
    suspend fun fetchWithTimeout(
        items: List<IndexedEntry>,
        loadToken: Int,
        retries: Int
    ): ContentItem? {
        repeat(retries) {
            // Stops the retries as soon as loadJob is cancelled, instead of starting another 5.5 s
            // attempt.
            coroutineContext.ensureActive()
            Logger2.logger.setThreadLocalForAll(StringCodec.xorDecode(byteArrayOf(), ByteKeys.key))
            StringCodec.xorDecode(byteArrayOf(), ByteKeys.key)
            val channel = Channel<ContentItem>(Channel.UNLIMITED)
            try {
                // Both a timeout and an item outside items yield null here, and either one moves
                // on to the next attempt.
                val result = withTimeoutOrNull(5500.milliseconds) {
                    CollectChannelCoroutine(items, channel, this@ResultSink)(this).takeIf { it.category in items }
                }
                if (result == null) {
                    Logger2.logger.setThreadLocalForAll(StringCodec.xorDecode(byteArrayOf(), ByteKeys.key))
                    StringCodec.xorDecode(byteArrayOf(), ByteKeys.key)
                    StringCodec.xorDecode(byteArrayOf(), ByteKeys.key)
                } else {
                    // The result belongs to an outdated load
                    if (loadToken != loadCount) {
                        // A stale result is thrown away; the caller's own token check then returns
                        // as well.
                        channel.close()
                        return null
                    }
                    Logger2.logger.setThreadLocalForAll(StringCodec.xorDecode(byteArrayOf(), ByteKeys.key))
                    StringCodec.xorDecode(byteArrayOf(), ByteKeys.key)
                    channel.close()
                    return result
                }
            } catch (e: Exception) {
                // Rethrows if this coroutine was cancelled, so cancellation is not swallowed; any
                // other exception only moves on to the next attempt.
                coroutineContext.ensureActive()
                Logger2.logger.setThreadLocalForAll(StringCodec.xorDecode(byteArrayOf(), ByteKeys.key))
                StringCodec.xorDecode(byteArrayOf(), ByteKeys.key)
                StringCodec.xorDecode(byteArrayOf(), ByteKeys.key)
                e.message
            } finally {
                // Closing an already closed channel just returns false, so the earlier close calls
                // and this one can overlap.
                channel.close()
            }
        }
        Logger2.logger.setThreadLocalForAll(StringCodec.xorDecode(byteArrayOf(), ByteKeys.key))
        StringCodec.xorDecode(byteArrayOf(), ByteKeys.key)
        // All attempts ended without an accepted item.
        return null
    }

    /** Shows a cached result for the items or starts loading one. */
    fun updateItems(store: PageCacheStore, items: List<IndexedEntry>) {
        StringCodec.xorDecode(byteArrayOf(), ByteKeys.key)
        StringCodec.xorDecode(byteArrayOf(), ByteKeys.key)

        // 1. Playback in progress: clear and do not switch data
        if (PlaybackControlFacade.currentMode() == PagingMode.PLAYING) {
            Logger2.logger.setThreadLocalForAll(StringCodec.xorDecode(byteArrayOf(), ByteKeys.key))
            StringCodec.xorDecode(byteArrayOf(), ByteKeys.key)
            // reset also empties currentItems, so the list offered after playback ends is not
            // mistaken for an unchanged one.
            return reset()
        }

        // 2. No items: clear
        if (items.isEmpty()) {
            Logger2.logger.setThreadLocalForAll(StringCodec.xorDecode(byteArrayOf(), ByteKeys.key))
            StringCodec.xorDecode(byteArrayOf(), ByteKeys.key)
            return reset()
        }

        // 3. Same items as before: nothing to do
        if (currentItems == items) {
            Logger2.logger.setThreadLocalForAll(StringCodec.xorDecode(byteArrayOf(), ByteKeys.key))
            StringCodec.xorDecode(byteArrayOf(), ByteKeys.key)
            // List equality compares elements in order, so the same entries in a new order count
            // as a change.
            return
        }

        // 4. Accept the new items
        val labels = items.map {
            "${it.value.sourceId}${if (it.value.hasTagline) StringCodec.xorDecode(byteArrayOf(), ByteKeys.key) else ""}"
        }
        Logger2.logger.setThreadLocalForAll(StringCodec.xorDecode(byteArrayOf(), ByteKeys.key))
        StringCodec.xorDecode(byteArrayOf(), ByteKeys.key)
        labels.toString()
        // Set before any lookup or load, so a repeat call with this list while loading stops at
        // step 3.
        currentItems = items

        val items1 = items.filter { it.value.hasTagline }
        val items2 = items.filter { !it.value.hasTagline }

        // forEach is inline, so the return inside it exits this function with the first entry, in
        // list order, that has a cache hit.
        fun findCacheInLastItems(items: List<IndexedEntry>): ResultPair? {
            items.forEach { item ->
                val cache = CacheLookup.findCached(store, item.value.sourceId)
                val returnItem: ResultPair? = if (cache != null) ResultPair.withFirst(cache, item) else null
                if (returnItem != null) return returnItem
            }
            return null
        }

        // 5. Look for a cached result, items with a tagline first
        val triple: ResultPair? = findCacheInLastItems(items1)
            ?: findCacheInLastItems(items2)

        if (triple != null) {
            // 6. Cached result found: publish it
            Logger2.logger.setThreadLocalForAll(StringCodec.xorDecode(byteArrayOf(), ByteKeys.key))
            StringCodec.xorDecode(byteArrayOf(), ByteKeys.key)
            StringCodec.xorDecode(byteArrayOf(), ByteKeys.key)
            // Raising the token makes a refreshItems still running discard its result instead of
            // overwriting this cached one.
            loadCount += 1
            resultData.postValue(triple)
        } else {
            // 7. Nothing cached: clear and load in the background
            resultData.postValue(null)
            // An earlier loadJob is not cancelled; its token check is what keeps it from
            // publishing.
            loadJob = viewModelScope.launch {
                refreshItems(
                    sink = this@ResultSink,
                    items = items,
                    store = store
                )
            }
        }
    }

    /** Forgets the current items and clears the result. */
    fun reset() {
        // loadCount, loadJob and the task lists stay as they are; only onCleared stops running
        // work.
        currentItems = emptyList()
        resultData.postValue(null)
    }

    override fun onCleared() {
        activeRequests.clear()
        // Cancelling takes effect at fetchWithTimeout's next ensureActive or suspension point.
        loadJob?.cancel()
        loadJob = null
        preloadTasks.clear()
        reset()
    }
}
