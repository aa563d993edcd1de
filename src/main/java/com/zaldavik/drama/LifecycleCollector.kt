package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.CoroutineScope

/** Runs the host's collect block each time its view lifecycle reaches STARTED */
class LifecycleCollector(
    private val host: ShortPlayHostFragment
) {

    suspend fun run() {
        val lifecycleOwner = host.getViewLifecycleOwner()
        val state = Lifecycle.State.STARTED
        @Suppress("UNCHECKED_CAST")
        lifecycleOwner.repeatOnLifecycle(state, CollectLambda2(host, null) as suspend CoroutineScope.() -> Unit)
    }
}
