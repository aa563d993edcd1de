package com.zaldavik.drama

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The splash screen's view model: [state] holds the drama that the splash shows (from
 * SearchController's shared events, e.g. a deep link's referrer code), null while there is none.
 */
class HostOwner : ViewModel() {
    val state = MutableStateFlow<DramaSummary?>(null)

    init {
        viewModelScope.launch { SuspendFlowCollector(this@HostOwner).invoke(this) }
    }
}
