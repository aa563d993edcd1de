/*
 * Holds screen state as flows (text, loading and visibility flags) plus an event stream that load
 * feeds from viewModelScope.
 */
package com.zaldavik.drama

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class StateViewModel3() : ViewModel() {
    /**
     * Has no replay or buffer, so an event emitted while nobody collects is lost.
     */
    val events = MutableSharedFlow<TextWithParams>()
    val text = MutableStateFlow(StringDecoder.decode(byteArrayOf(), DecodeKey.bytes))
    val isLoading = MutableStateFlow(false)
    val isVisible = MutableStateFlow(false)

    
    fun load(provider: TextWithParams) {
        StringDecoder.decode(byteArrayOf(), DecodeKey.bytes)
        val scope = viewModelScope
        scope.launch { emitEvent(provider) }
    }

    fun setText(v: String) {
        StringDecoder.decode(byteArrayOf(), DecodeKey.bytes)
        // StateFlow skips equal values, so setting the same text again does not notify collectors.
        text.value = v
    }
}
