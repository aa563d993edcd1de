/*
 * Keeps the latest DramaSummary in loadState: requestContent starts a viewModelScope coroutine
 * that hands the key to SearchSuspendLambda.searchContent, while loadContent computes the value on
 * the IO dispatcher and publishes it.
 */
package com.zaldavik.drama

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContentViewModel2 : ViewModel() {

    @JvmField
    val loadState = MutableLiveData<DramaSummary?>(null)

    public suspend fun loadContent(s: String) {
        // postValue works from whatever thread resumes after withContext, and only the last posted
        // value is kept if several arrive before the main thread runs.
        withContext(Dispatchers.IO, LoadValueLambda(s)).let { result ->
            loadState.postValue(result)
        }
    }

    public fun requestContent(key: String) {
        viewModelScope.launch { SearchSuspendLambda.searchContent(this@ContentViewModel2, key) }
    }

    companion object {
        /** Loads [key]'s content into [owner] ([loadContent]); what SuspendWrapperContinuation re-enters. */
        suspend fun handle(owner: ContentViewModel2, key: String?) = owner.loadContent(key.orEmpty())
    }
}
