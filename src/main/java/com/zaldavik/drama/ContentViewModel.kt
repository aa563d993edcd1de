package com.zaldavik.drama

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The curated list's view model: loads the recommendation queue ([pagingConfig]) and publishes
 * each page's LoadResult in [itemsLiveData], the list state tag in [pageSizeLiveData]; [loadJob]
 * is the running load, [currentPage] the page the retries have reached.
 */
class ContentViewModel : ViewModel() {
    @JvmField
    var loadJob: Job? = null

    @JvmField
    val itemsLiveData = MutableLiveData<LoadResult>()

    /** The list's state tag (2: loaded or failed). */
    @JvmField
    val pageSizeLiveData = MutableLiveData<Int>()

    /** A failed page waits to be loaded again. */
    @JvmField
    var hasMorePages = false

    @JvmField
    val pageState = AtomicInteger(0)

    @JvmField
    val pagingConfig = QueueRepository()

    @JvmField
    var currentPage = 0

    /** Loads the next page. */
    suspend fun fetchItems() {
        currentPage += 1
        loadAndPublish(this)
    }

    /** Loads the list again from its first page. */
    suspend fun fetchShorts() {
        currentPage = 0
        loadAndPublish(this)
    }

    /** Cancels the running load and starts a new one. */
    fun restartJob() {
        loadJob?.cancel()
        val job = viewModelScope.launch { loadAndPublish(this@ContentViewModel) }
        val onDone = ViewModelEventHandler(this, 0)
        job.invokeOnCompletion { onDone.invoke(it) }
        loadJob = job
    }

    companion object {
        @JvmField
        val pageLimiter = Default(0)

        /** The loading flag of a screen: its key and whether it is loading. */
        @JvmField
        val loadingState = MutableStateFlow<Pair<String, Boolean>?>(null)

        @JvmStatic
        val loadingStateFlow: StateFlow<Pair<String, Boolean>?>
            get() = loadingState

        /** Loads the queue's page and publishes it with its state. */
        @JvmStatic
        suspend fun loadAndPublish(vm: ContentViewModel) {
            vm.hasMorePages = false
            val result = coroutineScope { ParallelLoadCoroutine(vm.pagingConfig).invokeSuspend(this) } as LoadResult
            vm.itemsLiveData.postValue(result)
            vm.hasMorePages = result is WrappedValue
            vm.pageSizeLiveData.postValue(2)
        }

        /** [loadAndPublish] for a hand-written continuation. */
        @JvmStatic
        @JvmName("loadAndPublishWith")
        fun loadAndPublish(vm: ContentViewModel, continuation: Continuation<*>): Any? {
            @Suppress("UNCHECKED_CAST")
            return (suspend { loadAndPublish(vm) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
        }
    }
}
