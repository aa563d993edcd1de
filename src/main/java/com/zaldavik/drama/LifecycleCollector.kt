package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle


/** Runs the host's collect block each time its view lifecycle reaches STARTED */
class LifecycleCollector(
    private val host: ShortPlayHostFragment
) {

    suspend fun run() {
        val lifecycleOwner = host.getViewLifecycleOwner()
        val state = Lifecycle.State.STARTED
        lifecycleOwner.repeatOnLifecycle(state) { host.collectLoadingState() }
    }
}
