/*
 * Feeds the fragment's page events to a ScrollCollector only while its view is at least STARTED.
 */
package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

internal class LifecycleFlowCollector4(private val fragment: BaseListFragment) {
    suspend fun collect() {
        // viewLifecycleOwner throws when the fragment has no view, so collect must run only while
        // the view exists.
        fragment.viewModel.pageEventsFlow.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .collect(
                ScrollCollector(1, fragment),
            )
    }
}
