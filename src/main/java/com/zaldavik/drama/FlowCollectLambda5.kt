/*
 * Collects the player view model's lifecycle state flow into a LifecycleStateCollector for the
 * fragment, only while its view lifecycle is at least CREATED.
 */
package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle

suspend fun collectLifecycleState(fragment: ShortPlayDetailFragment2) {
    (fragment.playerViewModel.value as ScreenViewModel)
        .lifecycleStateFlow.flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.CREATED)
        .collect(LifecycleStateCollector(fragment))
}
