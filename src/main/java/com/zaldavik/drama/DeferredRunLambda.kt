/*
 * Returns a coroutine block that, once launched, calls BackgroundSyncer.syncAll with the given
 * trigger.
 */
package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope

fun runDeferred(trigger: TriggerType2): suspend CoroutineScope.() -> Unit = {
    BackgroundSyncer.syncAll(trigger)
}
