/*
 * Passes each value of viewModel.flow to an EventStateCollector, but only while the fragment's
 * view lifecycle is at least STARTED, and restarts collection when it returns to STARTED.
 */
package com.zaldavik.drama

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

class LifecycleFlowCollector3(private val viewModel: EventReporter2, private val fragment: Fragment) {
    suspend fun run() {
        viewModel.flow.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect(EventStateCollector(viewModel, fragment))
    }
}
