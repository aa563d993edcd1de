package com.zaldavik.drama

import androidx.compose.runtime.Recomposer
import androidx.work.impl.model.Preference
import androidx.work.impl.model.PreferenceDao_Impl
import kotlinx.coroutines.android.HandlerContext
import java.util.concurrent.CancellationException

/*
 * Branches moved out of ActionHandler2's dispatch unchanged: they copy library internals that no
 * public API reaches (kotlinx-coroutines-android's internal HandlerContext and its private handler,
 * WorkManager's generated PreferenceDao_Impl's private __insertionAdapterOfPreference, Compose
 * Recomposer's private stateLock/closeCause/_state), and the app constructs ActionHandler2 with none
 * of these case numbers. This file stays on the exclusion list (the InMobi cases 9-11 and the
 * ControlledComposition write observer 22 are back in ActionHandler2).
 */
internal fun actionHandler2LibraryCase(caseId: Int, owner: Any?, argument: Any?, p1: Any?): Any? {
        return when (caseId) {
            3 -> {
                val throwable = p1 as Throwable?
                val handlerContext = owner as HandlerContext
                handlerContext.handler.removeCallbacks(argument as ResumeRunnable)
                Unit
            }
            19 -> {
                val connection = p1 as SQLiteConnection
                val dao = owner as PreferenceDao_Impl
                val preference = argument as Preference
                val entityWriter = dao.z2Z5z
                entityWriter.z2z5Z(connection, preference)
                Unit
            }
            23 -> {
                val throwable = p1 as Throwable?
                val recomposer = owner as Recomposer
                val errorState = argument as Throwable?
                synchronized(recomposer.z2Z5z) {
                    if (errorState != null) {
                        // A cancellation is not attached as a suppressed failure
                        val suppressed = if (throwable is CancellationException) null else throwable
                        if (suppressed != null) {
                            errorState.addSuppressed(suppressed)
                        }
                    }
                    recomposer.zZ5Z2 = errorState
                    recomposer.z2z5z.value = Recomposer.State.ShutDown
                }
                Unit
            }
            else -> null
        }
}
