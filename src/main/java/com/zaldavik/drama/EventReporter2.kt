package com.zaldavik.drama

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** The player page's analytics events, shared by its fragments ([emitEvent] in, [flow] out). */
class EventReporter2 : ViewModel() {
    val events = MutableSharedFlow<AnalyticsEvent>(extraBufferCapacity = 16)

    val flow: SharedFlow<AnalyticsEvent> = events.asSharedFlow()
}
