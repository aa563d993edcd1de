/*
 * Runs the host fragment's flow collection each time its view reaches STARTED, cancelling it when
 * the view stops.
 */
package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class StartedLifecycleCollector(
    private val host: TellaToFragment,
) {
    suspend operator fun invoke() {
        host.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CollectFlowLambda3(host).invoke(this)
        }
    }
}
