package com.zaldavik.drama

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** The player page's analytics events, shared by its fragments ([emitEvent] in, [flow] out). */
class EventReporter2 : ViewModel() {
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    val flow: SharedFlow<Any> = events.asSharedFlow()

    /** Whether the page still shows its loading view. */
    val loading = MutableStateFlow(true)

    /** Requests to show the episode list, for the page that shows it. */
    val episodeListRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun openEpisodeList() {
        episodeListRequests.tryEmit(Unit)
    }

    fun updateLoadingState(isLoading: Boolean) {
        loading.value = isLoading
    }
}
