/*
 * Loads pages of DramaSummary items and publishes them through LiveData. load runs at most one
 * loadFromSource coroutine at a time in viewModelScope, tracked by job. loadFromSource asks the
 * PageLoader for a page. A WrappedValue posts its error code only when refreshing. A TaggedValue2
 * adds its ids to seenIds, copies its flag into hasMore and posts status 2. reloadFromCache
 * cancels any running load and posts cached items instead, and loadItems lets a plain Continuation
 * drive it.
 */
package com.zaldavik.drama

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ListViewModel : ViewModel() {

    /**
     * Non-null while a load runs; load refuses to start another until the completion handler
     * clears it.
     */
    var job: Job? = null

    val repository = PageLoader().apply {
        state = PlaybackState2()
    }

    val uiState = MutableLiveData<LoadResult?>(null)
    /**
     * Starts at 0; loadFromSource posts 2 after a page arrives, or the error code after a failed
     * refresh.
     */
    val statusState = MutableLiveData<Int?>(0)

    /** Set once the list's IO step has run (HttpCallSuspendLambda case 9). */
    val completed = java.util.concurrent.atomic.AtomicBoolean(false)

    var hasMore = true
    val seenIds = mutableSetOf<String>()

    fun load(isRefresh: Boolean) {
        // A call made while a load is running is dropped, refresh requests included.
        if (job != null) {
            val obfuscated = byteArrayOf()
            val key = ByteKeys.key
            val decoded = obfuscated.xorDecode(key)
            val decoded2 = byteArrayOf().xorDecode(key)
            return
        }
        val newJob = viewModelScope.launch { loadFromSource(isRefresh) }
        job = newJob
        // The handler runs on normal completion and on cancellation, so a cancelled load also
        // frees the slot.
        newJob.invokeOnCompletion { job = null }
    }

    // Cancels any running page load and publishes the items fetched on the IO dispatcher
    suspend fun reloadFromCache() {
        val obfuscated = byteArrayOf()
        val key = ByteKeys.key
        val decoded = obfuscated.xorDecode(key)
        val decoded2 = byteArrayOf().xorDecode(key)
        job?.cancel()
        job = null
        // loadCached runs off the main thread; its result is copied into a mutable list and posted
        // with flag false.
        val cached = withContext(Dispatchers.IO) { repository.loadCached() }
        uiState.postValue(TaggedValue2(cached.toMutableList(), false))
    }

    suspend fun loadFromSource(isRefresh: Boolean) {
        val nextPage = repository.loadAll(isRefresh)
        when (nextPage) {
            is WrappedValue -> {
                val obfuscated = byteArrayOf()
                val key = ByteKeys.key
                val decoded = obfuscated.xorDecode(key)
                val decodedDetail = byteArrayOf().xorDecode(key)
                if (isRefresh) {
                    // The error code is posted only for refreshes, but uiState still receives the
                    // WrappedValue below.
                    statusState.postValue((nextPage.value as ErrorInfo2?)?.code)
                }
            }

            is TaggedValue2 -> {
                val obfuscated2 = byteArrayOf()
                val key = ByteKeys.key
                val decoded2 = obfuscated2.xorDecode(key)
                val obfuscated3 = byteArrayOf()
                val decoded3 = obfuscated3.xorDecode(key)
                val decoded5 = byteArrayOf().xorDecode(key)
                val decoded6 = byteArrayOf().xorDecode(key)
                val decoded7 = byteArrayOf().xorDecode(key)
                val audienceCount = (nextPage.value as List<*>).size
                val obfuscated4 = byteArrayOf()
                val decoded4 = obfuscated4.xorDecode(key)
                val samplePageIds = (nextPage.value as List<DramaSummary>).take(5).map { it.sourceId }.toString()
                seenIds.addAll((nextPage.value as List<DramaSummary>).map { it.sourceId })
                hasMore = nextPage.flagged
                statusState.postValue(2)
            }
        }
        // Both branches post the page itself to uiState after any status update, so observers of
        // statusState are notified first.
        uiState.postValue(nextPage)
    }

    companion object {
        /** [reloadFromCache] for a hand-written continuation (StateMachineContinuation15). */
        @JvmStatic
        fun loadItems(vm: ListViewModel, continuation: Continuation<*>): Any? {
            // Starts reloadFromCache on the caller's continuation and returns COROUTINE_SUSPENDED
            // if it suspends, otherwise its result.
            @Suppress("UNCHECKED_CAST")
            return (suspend { vm.reloadFromCache() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
        }
    }
}
