/*
 * A process-wide hub that holds a coroutine scope, a shared event flow, a queue of pending request
 * parameters and a cached Application. reportStats copies the stored push token and its time into
 * the attribution values. drainPending empties the queue under its lock and then runs the caller's
 * block on each event outside that lock.
 */
package com.zaldavik.drama

import alrodor.conskres.strokiabl.divweve.vacanagi.MedurgeService

import android.app.Application

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object AppEventHub {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val pendingEvents = ArrayDeque<RequestParams>(64)

    // ═══════════════════════════════════════════════════════════════════════
    // State
    // ═══════════════════════════════════════════════════════════════════════

    var application: Application? = null
    /**
     * Volatile, so a write on one thread is seen by readers on other threads.
     */
    @Volatile var started = false
    var job: Job? = null

    // ═══════════════════════════════════════════════════════════════════════
    // Event Stream
    // ═══════════════════════════════════════════════════════════════════════

    val eventFlow = MutableSharedFlow<RequestParams>(
        replay = 0,
        extraBufferCapacity = 64,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    /**
     * Read-only view of eventFlow; with no replay, late subscribers miss earlier events, and
     * emitters suspend once 64 events wait unread.
     */
    val sharedEvents: SharedFlow<RequestParams> = eventFlow.asSharedFlow()

    /**
     * Caches the service's application context the first time it is an Application, and stays null
     * otherwise.
     */
    fun resolveApplication(service: MedurgeService): Application? {
        return application ?: (service.applicationContext as? Application)?.also {
            application = it
        }
    }

    fun reportStats() {
        val key1 = PrefsStore.fcmToken as String? ?: ""
        // A missing or blank token records nothing, and a missing or non-positive time below is
        // likewise skipped.
        if (key1.isNotBlank()) {
            AttributionParams.values.put(StringDecoder.xorDecode(byteArrayOf(), EventHubKeys.key), key1)
        }
        val key2 = PrefsStore.fcmTokenTime as Long? ?: 0L
        if (key2 > 0L) {
            AttributionParams.values.put(StringDecoder.xorDecode(byteArrayOf(), EventHubKeys.key), key2.toString())
        }
    }

    suspend fun drainPending(block: suspend (RequestParams) -> Unit) {
        val drained = synchronized(pendingEvents) {
            pendingEvents.toList().also { pendingEvents.clear() }
        }
        if (drained.isEmpty()) return
        // the decoded text is not used further
        StringDecoder.xorDecode(byteArrayOf(), EventHubKeys.key)
        for (event in drained) {
            block(event)
        }
    }
}
