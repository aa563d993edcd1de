package com.zaldavik.drama

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ListViewModel : ViewModel() {

    var job: Job? = null

    val repository = PageLoader().apply {
        cursor = PageCursor()
    }

    val uiState = MutableLiveData<LoadResult?>(null)
    val statusState = MutableLiveData<Int?>(0)

    var hasMore = true
    val seenIds = mutableSetOf<String>()

    fun load(isRefresh: Boolean) {
        if (job != null) {
            val obfuscated = byteArrayOf()
            val key = ByteKeys.key
            val decoded = obfuscated.xorDecode(key)
            val decoded2 = byteArrayOf().xorDecode(key)
            return
        }
        val newJob = viewModelScope.launch { loadFromSource(isRefresh) }
        newJob.invokeOnCompletion(ActionDispatcher3(this, 5))
        job = newJob
    }

    // Cancels any running page load and publishes the items fetched on the IO dispatcher
    suspend fun reloadFromCache() {
        val obfuscated = byteArrayOf()
        val key = ByteKeys.key
        val decoded = obfuscated.xorDecode(key)
        val decoded2 = byteArrayOf().xorDecode(key)
        job?.cancel()
        job = null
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
                    statusState.postValue(nextPage.error?.code)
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
                val audienceCount = nextPage.value.size
                val obfuscated4 = byteArrayOf()
                val decoded4 = obfuscated4.xorDecode(key)
                val samplePageIds = nextPage.value.take(5).map { it.sourceId }.toString()
                seenIds.addAll(nextPage.value.map { it.sourceId })
                hasMore = nextPage.flagged
                statusState.postValue(2)
            }
        }
        uiState.postValue(nextPage)
    }
}
