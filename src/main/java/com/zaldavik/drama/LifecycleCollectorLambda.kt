/*
 * Collects the list fragment's commands only while its view is at least started: collection
 * restarts each time the view reaches STARTED and is cancelled when the view stops.
 */
package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal class LifecycleCollectorLambda(private val fragment: BaseListFragment) {
    suspend operator fun invoke() {
        val viewLifecycleOwner = fragment.viewLifecycleOwner
        StringDecoder.decode(byteArrayOf(), DecodeKey.bytes)
        val str = Lifecycle.State.STARTED
        val collectBlock = StateFlowCollectLambda(fragment)
        // Suspends until the view lifecycle is destroyed, so the calling coroutine stays alive for
        // the whole lifetime of the view.
        return viewLifecycleOwner.repeatOnLifecycle(str, collectBlock)
    }
}

/** The block [LifecycleCollectorLambda] repeats while the list's view is started: it collects the screen's command flow ([collectCommandsContinuation]). */
internal class StateFlowCollectLambda(private val fragment: BaseListFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.collectCommandsContinuation()
    }
}
