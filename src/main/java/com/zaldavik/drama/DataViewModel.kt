/*
 * Holds the feed screen's LiveData streams and starts the loads that fill them. loadSamples
 * fetches and reshapes raw data on IO. startLoading starts a one-time initial load. search allows
 * one search job at a time, and applyFilter runs FetchTagsCoroutine over the given samples.
 * Results go through publishResult, which routes WrappedValue and TaggedValue2 into resultData and
 * loadingData, either directly or through PublishCoroutine on viewModelScope. The started flag and
 * the job fields on searchState and loader guard against duplicate work.
 */
package com.zaldavik.drama

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DataViewModel : ViewModel() {
    
    /**
     * Set by startLoading and never cleared in this class, so a second startLoading call returns
     * early.
     */
    var started = false

    val pageLoader = FeedViewModel()
    private val loader = ItemLoader2()
    val searchState = FeedRepository()
    
    val listData = MutableLiveData<List<DramaSummary>?>(null)
    
    val resultData = MutableLiveData<Pair<LoadResult, Boolean>?>(null)
    /**
     * 0 is posted before a search or filter fetch begins, and 2 when a flagged TaggedValue2 is
     * published.
     */
    val loadingData = MutableLiveData<Int?>(null)
    
    val filterData = MutableLiveData<LoadResult?>(null)
    
    val errorData = MutableLiveData<WrappedValue?>(null)

    /**
     * IO 디스패처에서 원본 데이터를 가져와 가공한 뒤 LoadResult로 감싼다
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadSamples(): LoadResult {
        // The fetched value is cast to Iterable below, so any other type throws
        // ClassCastException.
        val fetched = withContext(Dispatchers.IO, SourceFetchTask(2))
        // distinctBy keeps the first element for each key and preserves order, so later duplicates
        // are dropped after the flattening and mapping steps.
        val list = (fetched as Iterable<Any?>).asSequence()
            .filter(SequenceStep(9) as (Any?) -> Boolean)
            .mapNotNull(SequenceStep(10) as (Any?) -> Any?)
            .flatMap(SequenceStep(11) as (Any?) -> Iterable<Any?>)
            .map(SequenceStep(12) as (Any?) -> Any?)
            .distinctBy(SequenceStep(13) as (Any?) -> Any?)
            .toMutableList()
        // An empty result comes back as a WrappedValue, so publishResult handles it on its error
        // branch.
        if (list.isEmpty()) {
            return WrappedValue(LoadError.EMPTY)
        }
        val key = ByteKeys.key
        StringDecoder.xorDecode(kotlin.ByteArray(0), key)
        StringDecoder.xorDecode(kotlin.ByteArray(0), key)
        list.size
        return TaggedValue2(list, false)
    }
    
    /**
     * 메인 데이터 로딩 시작
     */
    fun startLoading() {
        if (started) {
            return
        }
        started = true
        
        val key = ByteKeys.key
        StringDecoder.xorDecode(kotlin.ByteArray(0), key)
        StringDecoder.xorDecode(kotlin.ByteArray(0), key)
        
        // Launched on viewModelScope, so the initial load is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch(block = InitialLoadTask(this))
    }
    
    /**
     * 검색 실행
     */
    fun search(query: String, suppressLoader: Boolean) {
        val key = ByteKeys.key
        StringDecoder.xorDecode(kotlin.ByteArray(0), key)
        
        if (!suppressLoader) {
            loadingData.value = 0
        }
        
        // The search runs on IO, so this hops back to viewModelScope (main thread) before
        // publishResult writes LiveData values.
        val callback: (LoadResult) -> Unit = { result -> viewModelScope.launch { publishResult(result, suppressLoader) } }
        val state = searchState
        StringDecoder.xorDecode(kotlin.ByteArray(0), key)
        StringDecoder.xorDecode(kotlin.ByteArray(0), key)
        
        // 진행 중인 검색 작업이 없을 때만 새로 시작
        if (state.searchJob == null) {
            // The flag is false only when the query repeats and suppressLoader is true. A call
            // that arrives during a running search is dropped, not queued.
            state.setSearching(query != state.lastQuery || !suppressLoader)
            state.lastQuery = query
            
            val handler = CoroutineExceptionHandler { _, _ -> }
            
            // This scope has no parent, so the search outlives the ViewModel. The empty handler
            // swallows uncaught failures, and the job then simply completes.
            val scope = CoroutineScope(Dispatchers.IO + handler)
            val job = scope.launch(block = SearchJobRunner(state, query, suppressLoader, callback))
            
            state.searchJob = job
            // It is registered after the assignment, so even a job that has already finished
            // resets searchJob and lets the next search start.
            job.invokeOnCompletion {
                state.searchJob = null
            }
        }
    }
    
    fun applyFilter(samples: List<DramaSummary>) {
        val key = ByteKeys.key
        StringDecoder.xorDecode(kotlin.ByteArray(0), key)
        
        val currentList = listData.value
        // A non-empty list is re-posted unchanged and no fetch starts. A null or empty list goes
        // on to fetch.
        if (currentList != null && currentList.isNotEmpty()) {
            listData.value = currentList
            return
        }
        
        loadingData.value = 0
        
        val handler = ActionDispatcher3(this, 23)
        val state = loader
        StringDecoder.xorDecode(kotlin.ByteArray(0), key)
        StringDecoder.xorDecode(kotlin.ByteArray(0), key)
        
        if (state.job == null) {
            val scope = CoroutineScope(Dispatchers.Main)
            state.job = scope.launch { FetchTagsCoroutine(state, samples, handler).fetch() }
        } else {
            // While a fetch is already running, the handler gets null right away instead of a
            // second job starting.
            handler.invoke(null)
        }
        
        // Clearing loader.job when the job ends is what lets the next applyFilter start a new
        // fetch.
        state.job?.invokeOnCompletion { cause ->
            state.job = null
        }
    }
    
    /**
     * 결과 발행
     */
    fun publishResult(result: LoadResult, overrideSuppress: Boolean) {
        val isError = result is WrappedValue
        // Errors with overrideSuppress are published at once with true; otherwise they are
        // deferred through PublishCoroutine with false.
        if (isError) {
            if (overrideSuppress) {
                resultData.value = Pair(result, true)
            } else {
                val tuple = Pair(result, false)
                viewModelScope.launch(block = PublishCoroutine(this, tuple))
            }
            return
        }
        
        // Only WrappedValue and TaggedValue2 are handled; any other LoadResult throws.
        if (result !is TaggedValue2) {
            throw NoWhenBranchMatchedException()
        }
        // Flagged results set loading to 2 and publish immediately. Unflagged ones go through
        // PublishCoroutine.
        if (result.flagged) {
            loadingData.value = 2
            val tuple = Pair(result, overrideSuppress)
            resultData.value = tuple
            return
        }
        
        val tuple = Pair(result, overrideSuppress)
        viewModelScope.launch(block = PublishCoroutine(this, tuple))
        return
    }
}
