package com.zaldavik.drama

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent

/*
 * MultiCallback's SynchronizationGuard.CriticalSection body (kinds 20 and default): it copies the
 * datatransport Uploader's private code (its private eventStore and clientHealthMetricsStore fields),
 * which no public API reaches. Only that library builds these kinds; kept here unchanged and excluded.
 */
@Suppress("UNCHECKED_CAST")
fun MultiCallback.executeLibraryInternal(): Any? {
        when (type) {
            20 -> (
                target as Uploader
            ).eventStore.recordSuccess(
                payload as Iterable<PersistedEvent>
            )
            else -> {
                @Suppress("UNCHECKED_CAST")
                val droppedEvents = (payload as HashMap<String, Int>).entries
                val uploader = target as Uploader

                droppedEvents.forEach { event ->
                    uploader.clientHealthMetricsStore.recordLogEventDropped(
                        event.value.toLong(),
                        LogEventDropped.Reason.INVALID_PAYLOD,
                        event.key
                    )
                }
            }
        }
        return null
    }
