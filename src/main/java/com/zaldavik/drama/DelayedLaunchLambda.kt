/*
 * Runs as a suspend block in a coroutine scope: it waits 500 ms, then starts MaximmagActivity from
 * the held activity, and if the scope is cancelled during the wait, the start is skipped.
 */
package com.zaldavik.drama

import androidx.activity.ComponentActivity

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import zalrono.sticrea.bolbonus.demolisti.prerndan.MaximmagActivity

class DelayedLaunchLambda(
    private val activity: ComponentActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500.toDuration(DurationUnit.MILLISECONDS))
        MaximmagActivity.start(activity)
    }
}
