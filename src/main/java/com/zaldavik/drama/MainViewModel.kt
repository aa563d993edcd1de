package com.zaldavik.drama

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData

/**
 * State of the category list: [state] loads the pages, [count] holds the load status the list
 * shows (0 loading, 2 done, else the error code), [error] the last result, [title] the
 * category's name once the first page has named it.
 */
class MainViewModel : ViewModel() {
    val state = FeedLoader()

    val count = MutableLiveData<Int?>()

    val error = MutableLiveData<Any?>()

    val title: LiveData<String> = state.titleFlow.asLiveData()

    /** Loads the first page, which also names the category. */
    suspend fun query() {
        LoadStateCoroutine(this, true).run()
    }
}
