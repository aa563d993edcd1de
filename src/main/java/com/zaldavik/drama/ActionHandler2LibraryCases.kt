package com.zaldavik.drama

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.Recomposer
import androidx.work.impl.model.Preference
import androidx.work.impl.model.PreferenceDao_Impl
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Jc
import com.inmobi.media.lk
import kotlinx.coroutines.android.HandlerContext
import java.util.concurrent.CancellationException

/*
 * Branches moved out of ActionHandler2's dispatch unchanged: they copy library internals that no
 * public API reaches (kotlinx-coroutines-android's internal HandlerContext, WorkManager's generated
 * PreferenceDao_Impl, Compose's Recomposer/ControlledComposition private state, InMobi's obfuscated
 * SDK classes), and the app constructs ActionHandler2 with none of these case numbers. This file
 * stays on the exclusion list.
 */
internal fun actionHandler2LibraryCase(caseId: Int, owner: Any?, argument: Any?, p1: Any?): Any? {
        return when (caseId) {
            3 -> {
                val throwable = p1 as Throwable?
                val handlerContext = owner as HandlerContext
                handlerContext.handler.removeCallbacks(argument as ResumeRunnable)
                Unit
            }
            9 -> {
                val adMetaInfo = argument as AdMetaInfo
                val inMobiNative = p1 as InMobiNative
                Jc.a(owner as Jc, adMetaInfo, inMobiNative)
            }
            10 -> {
                val response = argument as lk
                val inMobiNative = p1 as InMobiNative
                Jc.a(owner as Jc, response, inMobiNative)
            }
            11 -> {
                val status = argument as InMobiAdRequestStatus
                val inMobiNative = p1 as InMobiNative
                Jc.a(owner as Jc, status, inMobiNative)
            }
            19 -> {
                val connection = p1 as SQLiteConnection
                val dao = owner as PreferenceDao_Impl
                val preference = argument as Preference
                val entityWriter = dao.z2Z5z
                entityWriter.z2z5Z(connection, preference)
                Unit
            }
            22 -> {
                val obj = p1 as Any
                val controlled = owner as ControlledComposition
                controlled.z2zZ(obj)
                val nullable = argument as MutableScatterSet<Any?>?
                if (nullable != null) {
                    nullable.zZ5Z2(obj)
                }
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
