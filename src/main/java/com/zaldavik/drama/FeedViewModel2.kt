/*
 * Keeps the home screen's feed state in LiveData and StateFlow fields that fragments observe.
 * isRecPage pages the recommend feed through PSSDK.requestFeedList and posts both a state code and
 * the page. loadMore and refresh run FeedLoadTask on an IO scope against the pager and feed
 * FeedViewModel instances, each allowing one job at a time. loadItems refreshes up to 20 buffered
 * dramas with FetchTopItemsJob. Values are published with postValue, so callbacks and IO
 * coroutines can set them off the main thread.
 */
package com.zaldavik.drama

import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.shortplay.api.PSSDK
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class FeedViewModel2 : ViewModel() {

    /**
     * When true, loadMore does not reset statusData to 0 before loading.
     */
    @JvmField
    var loading = false

    var loadJob: Job? = null

    val topBarColors = MutableLiveData(SparseArray<Int>())

    val selectedItem = MutableLiveData<Int?>(null)

    val busyFlag = MutableLiveData(false)

    /** The recommend feed of the home list tab (LinearListFragment): its load state and its pages. */
    val stateData = MutableLiveData<Any?>(0)
    val linearItems = MutableLiveData<LoadResult?>(null)
    /**
     * Starts at 1 and grows only on success, so after a failure the next call asks for the same
     * page again.
     */
    private var recPage = 1
    private var recLoading = false

    /** Loads the next page of the recommend feed (15 dramas a page). */
    fun isRecPage() {
        // Calls made while a request is out are dropped. Both callbacks clear the flag so the next
        // call can go ahead.
        if (recLoading) return
        recLoading = true
        // stateData codes are 0 while the first page loads, 2 after any success and 1 after a
        // failure. Later pages do not post 0 first.
        if (recPage == 1) stateData.postValue(0)
        PSSDK.requestFeedList(recPage, 15, object : PSSDK.FeedListResultListener {
            override fun onSuccess(result: PSSDK.FeedListLoadResult) {
                recLoading = false
                recPage++
                stateData.postValue(2)
                // TaggedValue2 pairs the page with hasMore.
                linearItems.postValue(TaggedValue2(result, result.hasMore))
            }

            override fun onFail(errorInfo: PSSDK.ErrorInfo) {
                recLoading = false
                stateData.postValue(1)
                // A failure instead wraps ErrorInfo2 (code, message, 0) in WrappedValue.
                linearItems.postValue(WrappedValue(ErrorInfo2(errorInfo.code, errorInfo.msg, 0)))
            }
        })
    }

    /** Whether the continue-watching card shows on the home screen. */
    val guideVisible = MutableStateFlow(false)

    @JvmField
    val pendingItems = ArrayList<DramaSummary>()

    val dramaBuffer = ArrayList<DramaSummary>()

    @JvmField
    val emptyData = MutableLiveData<List<DramaSummary>>(emptyList())

    @JvmField
    var refreshing = false

    @JvmField
    val errorLive = MutableLiveData<Int?>(0)

    @JvmField
    val itemsData = MutableLiveData<List<DramaSummary>?>(null)

    @JvmField
    val extraData = MutableLiveData<List<DramaSummary>?>(null)

    @JvmField
    val statusLive = MutableLiveData<Any?>(null)

    @JvmField
    val resultLive = MutableLiveData<LoadResult?>(null)

    @JvmField
    val codeData = MutableLiveData<Int?>(null)

    @JvmField
    val resultData = MutableLiveData<LoadResult?>(null)

    val feed = FeedViewModel()

    @JvmField
    val items = MutableLiveData<LoadResult?>(null)

    @JvmField
    val mappedData = MutableLiveData<NamedItems?>(null)

    val pendingLive = MutableLiveData<String?>(null)

    @JvmField
    val statusData = MutableLiveData<Int?>(0)

    val pager = FeedViewModel()

    @JvmField
    val pageLive = MutableLiveData<LoadResult?>(null)

    val countLive = MutableLiveData(0)

    val queue = QueueRepository()

    val cursorLive = MutableLiveData<String?>(null)

    val errorCountLive = MutableLiveData(0)

    val stateFlow = lazy(LazyValueFactory(6))

    init {
        MutableLiveData<Any?>(null)
    }

    val selectionLive = MutableLiveData<Set<String>?>(null)

    val sizeLive = MutableLiveData(0)

    val countdownLive = MutableLiveData<Long?>(null)

    val retryLive = MutableLiveData(0)

    /** GridContentFragment's rows and load state (that page is built by no screen yet, so nothing posts them). */
    val contentLiveData = MutableLiveData<List<DramaSummary>?>(null)

    val stateLiveData = MutableLiveData<Any?>(0)

    @Suppress("UNCHECKED_CAST")
    fun loadItems() {
        // Cancelling the previous job means only the latest buffer snapshot is fetched.
        loadJob?.cancel()
        // Refresh at most 20 dramas, one per source id.
        val uniqueItems = dramaBuffer.distinctBy { it.sourceId }.take(20)
        // For a buffer with source ids a, a, b, two dramas are fetched. The job runs in
        // viewModelScope, so it ends when the view model is cleared.
        loadJob = viewModelScope.launch(Dispatchers.IO) { FetchTopItemsJob(uniqueItems, this@FeedViewModel2).run() }
    }

    @Suppress("UNCHECKED_CAST")
    fun loadMore(isRefresh: Boolean) {
        if (!loading) {
            statusData.postValue(0)
        }

        // Observer indexes 0 and 1 and handler mode 1 belong to loadMore; refresh uses 2, 3 and
        // mode 2.
        val countObserver = ResultObserver(this, 0)
        val errorObserver = ResultObserver(this, 1)
        val resultCallback = ViewStateHandler(this, isRefresh, 1)

        // Start a load only when none is running; otherwise report the current state.
        if (pager.job == null) {
            val handler = CoroutineErrorHandler2(CoroutineExceptionHandler.Key)
            // The job runs in a new scope on Dispatchers.IO with the error handler, not in
            // viewModelScope. It is kept in pager.job so that a second call sees it.
            pager.job = CoroutineScope(Dispatchers.IO + handler).launch(
                block = FeedLoadTask(isRefresh, pager, resultCallback, countObserver, null, errorObserver)
            )
        } else {
            // While a load runs, the callback gets null instead of a new load starting.
            resultCallback.invoke(null)
        }
        // Clears pager.job on any completion, including failure or cancellation, so the next call
        // can start a load. If the job has already ended, the handler runs at once.
        pager.job?.invokeOnCompletion { pager.job = null }
    }

    @Suppress("UNCHECKED_CAST")
    fun refresh(isRetryAction: Boolean) {
        // A retry first resets the error code to 0, empties both drama lists and posts an empty
        // list, so the screen clears before new data arrives.
        if (isRetryAction) {
            errorLive.postValue(0)
            pendingItems.clear()
            dramaBuffer.clear()
            emptyData.postValue(emptyList<DramaSummary>())
        }

        val countObserver = ResultObserver(this, 2)
        val errorObserver = ResultObserver(this, 3)
        val resultCallback = ViewStateHandler(this, isRetryAction, 2)

        // Start a load only when none is running; otherwise report the current state.
        if (feed.job == null) {
            val handler = CoroutineErrorHandler2(CoroutineExceptionHandler.Key)
            // Same single-job rule as loadMore, tracked in feed.job.
            feed.job = CoroutineScope(Dispatchers.IO + handler).launch(
                block = FeedLoadTask(isRetryAction, feed, resultCallback, countObserver, errorObserver)
            )
        } else {
            resultCallback.invoke(null)
        }

        // Clears feed.job when the load ends, as in loadMore.
        feed.job?.invokeOnCompletion { feed.job = null }
    }
}
