package com.zaldavik.drama

import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FeedViewModel2 : ViewModel() {

    var loading = false

    var loadJob: Job? = null

    val sparseValues = MutableLiveData(SparseArray<Feed>())

    val selectedItem = MutableLiveData<Feed?>(null)

    val busyFlag = MutableLiveData(false)

    val pendingItems = ArrayList<DramaSummary>()

    val dramaBuffer = ArrayList<DramaSummary>()

    val itemsLive = MutableLiveData<List<DramaSummary>>(emptyList())

    var refreshing = false

    val pageIndexLive = MutableLiveData(0)

    val listLive = MutableLiveData<List<String>>(emptyList())

    val errorLive = MutableLiveData<Throwable?>(null)

    val stateLive = MutableLiveData<Pair<Boolean, Boolean>?>(null)

    val feed = FeedViewModel()

    val detailLive = MutableLiveData<PlayItem?>(null)

    val previewLive = MutableLiveData<String?>(null)

    val pendingLive = MutableLiveData<String?>(null)

    val progressLive = MutableLiveData(0)

    val pager = PageLoader2()

    val pageLive = MutableLiveData<PagingResult<PlayItem>?>(null)

    val countLive = MutableLiveData(0)

    val queue = QueueRepository()

    val cursorLive = MutableLiveData<String?>(null)

    val errorCountLive = MutableLiveData(0)

    val cachedValue by lazy(LazyValueFactory(6))

    init {
        MutableLiveData<Any?>(null)
    }

    val selectionLive = MutableLiveData<Set<String>?>(null)

    val sizeLive = MutableLiveData(0)

    val countdownLive = MutableLiveData<Long?>(null)

    val retryLive = MutableLiveData(0)

    @Suppress("UNCHECKED_CAST")
    fun loadItems() {
        loadJob?.cancel()
        // Refresh at most 20 dramas, one per source id.
        val uniqueItems = dramaBuffer.distinctBy { it.sourceId }.take(20)
        loadJob = viewModelScope.launch(
            Dispatchers.IO,
            block = EpisodeRefreshTask(uniqueItems, this, null) as suspend CoroutineScope.() -> Unit
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun loadMore(isRefresh: Boolean) {
        if (!loading) {
            progressLive.postValue(0)
        }

        val countObserver = FeedViewModel2Listener(this, 0)
        val errorObserver = FeedViewModel2Listener(this, 1)
        val resultCallback = FeedViewModel2ResultHandler(this, isRefresh, 1)

        // Start a load only when none is running; otherwise report the current state.
        if (pager.job == null) {
            val handler = PageLoaderExceptionHandler(CoroutineExceptionHandler.Key)
            pager.job = CoroutineScope(Dispatchers.IO + handler).launch(
                block = PageLoadTask(isRefresh, pager, countObserver, errorObserver, resultCallback, null)
                    as suspend CoroutineScope.() -> Unit
            )
        } else {
            resultCallback.invoke(null)
        }
        pager.job?.invokeOnCompletion(PageLoaderCompletion(pager, 6))
    }

    @Suppress("UNCHECKED_CAST")
    fun refresh(isRetryAction: Boolean) {
        if (isRetryAction) {
            pageIndexLive.postValue(0)
            pendingItems.clear()
            dramaBuffer.clear()
            itemsLive.postValue(emptyList<DramaSummary>())
        }

        val countObserver = FeedViewModel2Listener(this, 2)
        val errorObserver = FeedViewModel2Listener(this, 3)
        val resultCallback = FeedViewModel2ResultHandler(this, isRetryAction, 2)

        // Start a load only when none is running; otherwise report the current state.
        if (feed.job == null) {
            val handler = FeedExceptionHandler(CoroutineExceptionHandler.Key)
            feed.job = CoroutineScope(Dispatchers.IO + handler).launch(
                block = FeedLoadTask(isRetryAction, feed, resultCallback, countObserver, errorObserver, null)
                    as suspend CoroutineScope.() -> Unit
            )
        } else {
            resultCallback.invoke(null)
        }

        feed.job?.invokeOnCompletion(CompletionAction(24, feed, resultCallback))
    }
}
