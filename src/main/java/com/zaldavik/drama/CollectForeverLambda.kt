package com.zaldavik.drama

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onSubscription

/**
 * Starts the push-message hub from the splash screen: once the collector is subscribed the hub takes
 * messages directly and the ones queued before are handled; then every message of
 * [AppEventHub.sharedEvents] goes to [TrackingEventHandler]. Never returns.
 */
class CollectForeverLambda : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AppEventHub.job = scope.coroutineContext[Job]
        AppEventHub.sharedEvents
            .onSubscription {
                AppEventHub.started = true
                AppEventHub.drainPending { TrackingEventHandler(it).run() }
            }
            .collect(CollectEmitter(null, 9))
    }
}
