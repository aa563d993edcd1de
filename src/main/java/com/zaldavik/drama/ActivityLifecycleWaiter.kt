package com.zaldavik.drama

import androidx.lifecycle.withResumed
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import zalrono.sticrea.bolbonus.demolisti.monotatio.DamphauActivity

/**
 * The main screen's handling of an app event ([EventLiveData]), run once the screen is resumed: the
 * rating prompt ([EvaluateAdAction]) when the event asks for it.
 */
class ActivityLifecycleWaiter(
    private val activity: DamphauActivity,
    private val event: KeyValue?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val config = event ?: return
        activity.withResumed { EvaluateAdAction(config, activity).invoke() }
    }
}
