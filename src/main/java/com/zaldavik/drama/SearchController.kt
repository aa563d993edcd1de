/*
 * Runs one drama lookup at a time for a query and publishes the result. submitQuery records the
 * query and launches a main-dispatcher coroutine that calls loadWithRetry and then, on a
 * TaggedValue2 result, refreshItems. refreshItems stores fields of that result in SessionPrefs and
 * looks the drama up in the repository on the IO dispatcher. It then emits the drama, or null, on
 * eventFlow and posts the drama with its insets to liveData. searchJob, currentQuery and liveData
 * are shared state that decide whether a new call runs.
 */
package com.zaldavik.drama

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object SearchController {

    /**
     * This is set while a search runs and cleared by that job's completion handler. While it is
     * active, submitQuery drops new queries.
     */
    var searchJob: Job? = null
    val liveData = MutableLiveData<ItemPair?>(null)

    /**
     * A replay of one lets a collector that subscribes late still receive the most recent drama or
     * null.
     */
    val eventFlow = MutableSharedFlow<DramaSummary?>(1)
    val sharedEvents = eventFlow.asSharedFlow()

    var currentQuery: String = ""

    fun submitQuery(query: String) {
        if (query.isEmpty()) return
        // A repeated query is skipped only once liveData holds a value. Until a first result is
        // posted, the same query can run again.
        if (query == currentQuery && liveData.value != null) {
            Logger2.d(rV.zZ22Z(byteArrayOf(), Jp0.z2zz))
            return
        }
        if (searchJob?.isActive == true) {
            Logger2.d(rV.zZ22Z(byteArrayOf(), Jp0.z2zz))
            return
        }
        currentQuery = query
        // The query is stored here before the search starts and stored again in refreshItems.
        SessionPrefs.sessionToken = query
        StartupTracker.trackEvent(
            rV.zZ22Z(byteArrayOf(), Jp0.z2zz),
            rV.zZ22Z(byteArrayOf(), Jp0.z2zz) to query
        )

        // A new scope is created for each call and not kept, so searchJob is the only handle to
        // the running search.
        val job = CoroutineScope(Dispatchers.Main + IgnoringExceptionHandler(CoroutineExceptionHandler.Key)).launch {
            val result = loadWithRetry(query)
            if (result is TaggedValue2) refreshItems(query, result.value as SizeInsets)
        }
        searchJob = job
        // The identity check stops a finished job from clearing a job that replaced it.
        job.invokeOnCompletion { if (searchJob === job) searchJob = null }
    }

    // Up to three attempts with a 10 s timeout each and a growing pause in between.
    suspend fun loadWithRetry(query: String): LoadResult? {
        var result: LoadResult? = null
        // Example: attempts 0, 1 and 2 with pauses of 500 ms and 1000 ms between them, so a search
        // that never succeeds takes at most about 31.5 s. Only attempt 0 passes isInitial true.
        for (i in 0..2) {
            val runner = RequestRunner(4)
            // A timeout yields null, which is not a TaggedValue2, so it counts as a failed
            // attempt.
            result = withTimeoutOrNull(10000) { runner.request(query, isInitial = i == 0) }

            if (result is TaggedValue2)
                break

            if (i < 2) {
                val backoffMs = 500L * (i + 1)
                Logger2.d(rV.zZ22Z(byteArrayOf(), Jp0.z2zz))
                delay(backoffMs)
                StartupTracker.trackEvent(
                    rV.zZ22Z(byteArrayOf(), Jp0.z2zz),
                    rV.zZ22Z(byteArrayOf(), Jp0.z2zz) to rV.zZ22Z(byteArrayOf(), Jp0.z2zz),
                    rV.zZ22Z(byteArrayOf(), Jp0.z2zz) to query
                )
            }
        }
        // Returns a TaggedValue2 on success, otherwise the last attempt's result, which is null if
        // that attempt timed out.
        return result
    }

    suspend fun refreshItems(query: String, sizeInsets: SizeInsets) {
        val url = sizeInsets.insets.url
        val size = sizeInsets.size
        val record = AdWebBridge.buildAdRecord(size, url)

        SessionPrefs.userName = record.sourceId
        SessionPrefs.sessionToken = query

        SessionPrefs.deviceId = size.iconUrl
        SessionPrefs.launchCount = size.priority

        // The repository read runs on the IO dispatcher and resumes on the caller's dispatcher. A
        // null result skips both the emit and the post.
        val summary = withContext(Dispatchers.IO) { AppContextProvider.getRepository().findFirst(record.sourceId) }

        summary?.let { item ->
            val insets = sizeInsets.insets
            val language = LocaleUtils.currentLanguage()
            val sourceMatches = item.sourceType == rV.zZ22Z(byteArrayOf(), Jp0.z2zz) && AppContextProvider.checkStatus()
            when {
                // Null is emitted when the language differs or the source check fails, but
                // liveData still receives the item below.
                !LocaleUtils.isSameLanguage(language, item.language) || !sourceMatches -> {
                    Logger2.d(rV.zZ22Z(byteArrayOf(), Jp0.z2zz))
                    eventFlow.tryEmit(null)
                }

                else -> eventFlow.tryEmit(item)
            }

            liveData.postValue(ItemPair(item, insets))
        }

        // At most the first two tags are joined. With no drama found, tags is empty and locale is
        // still overwritten.
        val tags = summary?.tags.orEmpty().take(2)
        val joinedTags = tags.joinToString(separator = rV.zZ22Z(byteArrayOf(73), Jp0.z2zz))

        SessionPrefs.locale = joinedTags
    }
}
