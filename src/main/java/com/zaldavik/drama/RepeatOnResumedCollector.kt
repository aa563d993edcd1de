/*
 * Suspend block that runs PlayerReturnCheck for the activity each time it reaches RESUMED, cancels
 * it when the activity leaves that state, and returns once the activity is destroyed.
 */
package com.zaldavik.drama

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity

class RepeatOnResumedCollector(private val activity: DamphauActivity) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		activity.repeatOnLifecycle(Lifecycle.State.RESUMED, PlayerReturnCheck(activity))
	}
}
