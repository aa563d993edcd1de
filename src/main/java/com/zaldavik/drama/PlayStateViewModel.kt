package com.zaldavik.drama

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The playback settings (mute, speed...) of a short-play page, kept across its view's recreation. */
class PlayStateViewModel : ViewModel() {
    val state = MutableStateFlow<Payload2?>(null)

    fun setState(value: Payload2?) {
        state.value = value
    }
}
