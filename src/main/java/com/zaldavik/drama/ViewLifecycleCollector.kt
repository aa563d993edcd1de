/*
 * Runs CollectCoroutine each time the fragment's view lifecycle reaches STARTED, cancels it below
 * that state, and restarts it on return. invoke suspends until the view lifecycle is destroyed.
 */
package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class ViewLifecycleCollector(
    private val fragment: ShortPlayFragment2,
) : suspend (CoroutineScope) -> Unit {

    /** Runs [invoke] in a scope of the calling coroutine. */
    suspend fun run() = coroutineScope { invoke(this) }

    override suspend fun invoke(scope: CoroutineScope) {
        // viewLifecycleOwner throws if the fragment has no view yet, so this must run after the
        // view is created.
        val owner = fragment.viewLifecycleOwner
        val key = ByteKeys.key
        StringDecoder.xorDecode(kotlin.ByteArray(0), key)
        val state = Lifecycle.State.STARTED
        val ce = CollectCoroutine(fragment)
        owner.repeatOnLifecycle(state, ce)
    }
}
