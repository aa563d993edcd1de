/*
 * Hands out drama summaries to the feed in chunks from several loaders and keeps each id from
 * being handed out twice: every path that delivers items first calls recordIds, and loadPage drops
 * any id for which isRegistered is already true. The loaded and hasMore flags decide whether
 * loadPage still has to call loadFirst and loadMore. pagingState.enabled decides whether loadItems
 * asks the paged loaders at all, and its loadedCount adds up what they returned. clearBuffers
 * resets both flags and both states and reloads items from the string cache. fetchFromSource lets
 * code that holds only a raw Continuation start loadItems.
 */
package com.zaldavik.drama

import android.util.Log
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class FeedViewModel : DramaRepository() {

    /**
     * Public page state that only clearBuffers touches here, where it is reset.
     */
    val primaryState = PlaybackState2()
    /**
     * Read and written only by loadItems and the two paged loaders. enabled gates the paged path,
     * and loadedCount adds up the payload sizes.
     */
    private val pagingState = PlaybackState2()
    var job: Job? = null
    /**
     * Becomes true only when loadFirst got at least five items. While it is true, loadPage skips
     * loadFirst.
     */
    var loaded = false
    /**
     * Set by loadMore, and by loadPage when it hands out items. While it is true, loadPage skips
     * loadMore.
     */
    private var hasMore = false
    val cacheKey by lazy(ValueFactory(16))
    /**
     * Building the cache reads cacheKey, so that lazy value is created with the object and must be
     * a String, or the cast throws.
     */
    private val cache = AppUtils2.createEvent("", cacheKey as String)
    /** Source ids of today's picks, kept as JSON under [cacheKey]. */
    @JvmField
    var items = listOf<String>()
    /**
     * Cast to FeedSource in loadFirst for refresh, title and subtitle.
     */
    private val repository by lazy(ValueFactory(17))
    @Suppress("UNCHECKED_CAST")
    val configState = lazy(ValueFactory(18)) as Lazy<Collector>
    /**
     * config delegates to configState, so configState.isInitialized() shows whether config has
     * been read yet.
     */
    val config by configState
    /** The short-play SDK's page state under pageLoadCoroutine2's name. */
    val secondaryState: PlaybackState2
        get() = pagingState

    /**
     * Refreshes the repository and sends the first page only if it is big enough. For example, 7
     * items go to the callback and set loaded; 3 items call back with null and leave loaded false.
     * No items do not call the callback at all.
     */
    suspend fun loadFirst(callback: (FirstPageResult?) -> Unit) {
        val result = (repository as FeedSource).refresh(true)
        val data = result.messages() ?: emptyList()
       if (data.size>=5){
            // Records the ids before the callback, so the isRegistered filter in loadPage already
            // excludes them.
            recordIds(data.map { it.sourceId })
            callback(FirstPageResult((repository as FeedSource).title, (repository as FeedSource).subtitle, data.toMutableList()))
            loaded = true;
        }
        else if (data.isNotEmpty()) {
            loaded = false;
            callback(null)
            Log.d(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),(tag as String)+StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)+data.size)
        } else {
            loaded = false;
            Log.d(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),(tag as String)+StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        }
    }

    fun getCachedKey(): String {
        // Throws if the cache holds a value that is not a String.
        return cache.getValue() as String
    }

     suspend fun loadMore(callback: (List<DramaSummary>?) -> Unit) {
        // A timeout after 3000 ms is replaced by WrappedValue(TIMEOUT), whose payload gives no
        // list, so it counts as an empty chunk. An empty chunk skips the callback and sets hasMore
        // false, so the next loadPage tries loadMore again.
        val result = withTimeoutOrNull<LoadResult?>(3000L) {  FirstPageLoader(this@FeedViewModel) } ?: WrappedValue(ErrorInfo2.TIMEOUT)
        val data = (ListUnwrapper.extractPayload(result) as List<DramaSummary>?) ?: emptyList()
        if (data.isNotEmpty()) {
            
            (ListUnwrapper.extractPayload(result) as List<DramaSummary>?)?.let {
                recordIds(it.map { it.sourceId })
            }
            callback(data)
            hasMore = true
        }
        else {
            hasMore = false
            Log.d(StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key),(tag as String)+StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
        }
    } 

      fun setCachedKey(key: String)
      {
          val address = byteArrayOf()
          val key1  =ByteKeys.key
          StringDecoder.xorDecode(address, key1)
          // Whatever is stored here is read back by clearBuffers as the JSON of a List<String>.
          cache.saveObject(key)
      }

    /**
     * Reloads items and resets every paging flag and state, so the next loadPage runs loadFirst
     * and loadMore again. When shouldShowToday is true for cacheKey, the stored list is blanked
     * and items becomes empty. Otherwise items is parsed from the stored JSON.
     */
    override fun clearBuffers() {
        super.clearBuffers()
        val st:List<String>
        if (StartupTracker.shouldShowToday(cacheKey as String))
        {
          val address = byteArrayOf()
          val key1  =ByteKeys.key
          StringDecoder.xorDecode(address, key1)
          StringDecoder.xorDecode(byteArrayOf(), key1)
          LanguageUtils.setLanguage()
          StringDecoder.xorDecode(byteArrayOf(), key1)
          getCachedKey()
          setCachedKey("")
          st= emptyList<String>()
        }
        else{
          val address = byteArrayOf()
          val key1  =ByteKeys.key
          StringDecoder.xorDecode(address, key1)
          StringDecoder.xorDecode(byteArrayOf(), key1)
          LanguageUtils.setLanguage()
          StringDecoder.xorDecode(byteArrayOf(), key1)
          getCachedKey()
          val s = getCachedKey();
          // Gson needs the full generic type through TypeToken. A plain List class would lose the
          // String element type to erasure.
          val type: Type = object : TypeToken<List<String>>() {}.type
          st=GsonProvider.GSON.fromJson(s, type)
        }
        (this@FeedViewModel).items  = st;
        primaryState.reset()
        pagingState.reset()
        (this@FeedViewModel).loaded = false
        (this@FeedViewModel).hasMore = false
    }

    companion object {

        // Joins both lists, keeps the first entry per source id and empties list2.
        fun merge(
            list1: List<DramaSummary>,
            list2: MutableList<DramaSummary>
        ): List<DramaSummary> {
            // Example: list1 [a, b] and list2 [b', c], where b' has b's id, give [a, b, c] before
            // prepare. list2 is cleared only after the copy is built, so its items are returned
            // once and not queued again.
            return DramaListUtils.prepare((list1 + list2).distinctBy { it.sourceId })
                .toMutableList()
                .also { list2.clear() }
        }

        /**
         * Returns leftover items for later use, or an empty list when refresh is false, in which
         * case nothing is loaded. The first and more-page loads run before the section fetch, so
         * the ids they record are already filtered out of the section items.
         */
        suspend fun loadPage(
            viewModel: FeedViewModel,
            refresh: Boolean,
            onChunkLoaded: (List<DramaSummary>?) -> Unit,
            onFirstPageReady: (FirstPageResult?) -> Unit
        ): List<DramaSummary>? {
            if (!refresh) return ArrayList()

            if (!viewModel.loaded) {
                viewModel.loadFirst(onFirstPageReady)
            }
            if (!viewModel.hasMore) {
                viewModel.loadMore(onChunkLoaded)
            }
            // Removes ids already handed out, then keeps the first entry per id.
            return SectionRepository.instance.fetchItems().filterNot {
                viewModel.isRegistered(it.sourceId)
            }.distinctBy { it.sourceId }
                .let { list1 ->
                    if (list1.isEmpty()) SectionState()
                    else if (viewModel.hasMore) SectionState(items = list1.toMutableList())
                    else {
                        // Only the first six go out now, the rest is queued.
                        val items = list1.take(6)
                        // When hasMore is false, for example with 10 new items, 6 go out now and 4
                        // are returned as the queue. When hasMore is true, all items go out at
                        // once.
                        val extra = list1.drop(items.size).toMutableList()
                        SectionState(items = items, queue = extra)
                    }
                }.run {
                    // An empty batch calls nothing and leaves hasMore as it was.
                    items.takeIf { it.isNotEmpty() }?.let { newItems ->
                        onChunkLoaded(newItems)
                        viewModel.hasMore = true
                        viewModel.recordIds(newItems.map { it.sourceId })
                    }
                    return queue
                }
        }

        /**
         * Puts shortPlays ahead of allResults, with shortPlays winning on duplicate ids.
         * allResults is emptied whenever it or shortPlays has items. Returns false and skips
         * onReady when nothing merged. Otherwise it reports the merged list with the flag true and
         * returns hasMore.
         */
        @JvmStatic
        fun mergeAndNotify(
            vm: FeedViewModel,
            shortPlays: List<DramaSummary>?,
            allResults: MutableList<DramaSummary>,
            onReady: (LoadResult?) -> Unit
        ): Boolean {
            val merged: List<DramaSummary> = if (shortPlays != null && shortPlays.isNotEmpty())
                merge(
                    shortPlays,
                    allResults
                )
            else if (allResults.isNotEmpty())
                // Even without shortPlays, merge still dedups and prepares the queued items and
                // clears the queue.
                merge(
                    emptyList(),
                    allResults
                )
            else
                ArrayList()
            if (merged.isNotEmpty()) {
                vm.recordIds(merged.map { it.sourceId })
                onReady(TaggedValue2(merged, true))
                return vm.hasMore
            }
            return false
        }

        /**
         * Tries, in order, the short-play page, then the target queue, then the other SDK's next
         * page, under 10000 ms timeouts. Each path that merges clears target, so queued items are
         * delivered at most once.
         */
        suspend fun loadItems(
            vm: FeedViewModel,
            dom: Boolean,
            target: MutableList<DramaSummary>,
            targetb: (List<DramaSummary>?) -> Unit,
            callback: (LoadResult?) -> Unit
        ) {

            vm.apply {
                // While paging is off, only the queue can answer. If it is empty, the callback
                // gets an empty TaggedValue2 with the flag false.
                if (!pagingState.enabled) {
                    if (target.isNotEmpty()) {
                        merge(emptyList(), target)
                            .also {
                                if (it.isNotEmpty()) {
                                    recordIds(it.map { it.sourceId })
                                    callback(TaggedValue2(it, false))
                                    return
                                }
                            }
                    }
                    val address = byteArrayOf()
                    val key = ByteKeys.key
                    StringDecoder.xorDecode(address, key)
                    StringDecoder.xorDecode(byteArrayOf(), key)
                    callback(TaggedValue2(ArrayList(), false))
                    return
                }
                val pageLoader = withTimeoutOrNull<LoadResult?>(10000L) {
                    ShortPlayLoader(vm, dom, targetb)
                } ?: WrappedValue(ErrorInfo2.TIMEOUT)
                val hasData = (ListUnwrapper.extractPayload(pageLoader) as List<DramaSummary>?)?.isNotEmpty() ?: false
                // Adds 0 when the page timed out or gave no list.
                pagingState.loadedCount += (ListUnwrapper.extractPayload(pageLoader) as List<DramaSummary>?)?.size ?: 0
                val more = ListUnwrapper.hasContent(pageLoader)
                // Stored before branching, so a page that reports no more content turns the paged
                // path off for later calls, even if it had data.
                pagingState.enabled = more
                if (hasData) {
                    val address = byteArrayOf()
                    val key = ByteKeys.key
                    StringDecoder.xorDecode(address, key)
                    StringDecoder.xorDecode(byteArrayOf(), key)

                    merge((ListUnwrapper.extractPayload(pageLoader) as List<DramaSummary>?) ?: emptyList(), target).also {
                        recordIds(it.map { it.sourceId })
                        callback(TaggedValue2(it, ListUnwrapper.hasContent(pageLoader)))
                        return
                    }
                }
                // With no data and no more content, the queue is drained if it can be. Otherwise
                // the callback gets NO_DATA.
                if (!more) {
                    if (target.isNotEmpty()) {
                        merge(emptyList(), target)
                            .also {
                                if (it.isNotEmpty()) {
                                    recordIds(it.map { it.sourceId })
                                    callback(TaggedValue2(it, false))
                                    return
                                }
                            }
                    }
                    val address = byteArrayOf()
                    val key = ByteKeys.key
                    StringDecoder.xorDecode(address, key)
                    StringDecoder.xorDecode(byteArrayOf(), key)
                    callback(WrappedValue(ErrorInfo2.NO_DATA))
                    return
                }
                val address = byteArrayOf()
                val key = ByteKeys.key
                StringDecoder.xorDecode(address, key)
                StringDecoder.xorDecode(byteArrayOf(), key)
                // Here a timeout gives null, not WrappedValue(TIMEOUT).
                val nextPage = withTimeoutOrNull<LoadResult?>(10000L) {
                    NextPageLoader(vm, dom, targetb)
                }
                merge(nextPage?.let { ListUnwrapper.extractPayload(it) as List<DramaSummary>? } ?: emptyList(), target).also {
                    if (it.isNotEmpty()) {
                        recordIds(it.map { it.sourceId })
                        callback(TaggedValue2(it, nextPage != null && ListUnwrapper.hasContent(nextPage)))
                    } else {
                        // No merged items: the raw result is passed on, and that is null after a
                        // timeout.
                        callback(nextPage)
                    }
                }
            }

        }

        /** [loadItems] for a hand-written continuation (FetchContinuation2). */
        @JvmStatic
        fun fetchFromSource(
            vm: FeedViewModel,
            dom: Boolean,
            target: MutableList<DramaSummary>?,
            targetb: ((List<DramaSummary>?) -> Unit)?,
            callback: ((LoadResult?) -> Unit)?,
            continuation: Continuation<*>
        ): Any? {
            // Runs loadItems inside the given continuation without dispatching. It returns the
            // suspended marker if loadItems suspends, otherwise its finished result. The !! casts
            // throw NullPointerException if target, targetb or callback is null.
            @Suppress("UNCHECKED_CAST")
            return (suspend { loadItems(vm, dom, target!!, targetb!!, callback!!) })
                .startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
        }

        /** A page of the repository's own feed (both content SDKs, interleaved), for [FeedViewModel.loadMore]. */
        private suspend fun FirstPageLoader(vm: FeedViewModel): LoadResult? = vm.fetchItems(2)

        /** The next server page of the short-play SDK's feed, counted in [pagingState]. */
        private suspend fun ShortPlayLoader(vm: FeedViewModel, refresh: Boolean, onChunk: (List<DramaSummary>?) -> Unit): LoadResult? =
            coroutineScope { IndexedBufferPoll(AudienceState.isAvailable(), vm.pagingState, vm, 2, vm.tag as String)(this) }

        /** The next server page of the other content SDK's feed, counted in [pagingState]. */
        private suspend fun NextPageLoader(vm: FeedViewModel, refresh: Boolean, onChunk: (List<DramaSummary>?) -> Unit): LoadResult? =
            coroutineScope { IndexedBufferPoll(SdkInitializer.isRegionSupported(), vm.pagingState, vm, 1, vm.tag as String)(this) }
    }

    /** The stored dramas of these ids, in their order. */
    suspend fun loadHistoryItems(ids: List<String>): List<DramaSummary> = fetchByIds(ids)

    /** The view model's log label. */
    val label: Any?
        get() = tag

    /** Its log label too, under the name the feed's error handler reads. */
    val source: Any?
        get() = tag

    /**
     * Stores json as-is; clearBuffers later parses it as a list of ids.
     */
    fun updateCacheKey(json: String) = setCachedKey(json)

    /** Whether this drama was already handed out (its id is recorded). */
    fun isDubbed(sourceId: String): Boolean = isRegistered(sourceId)
}
