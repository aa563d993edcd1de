// The roles of DramaHelper that no file of the tree uses, moved here unchanged out of the build: a lifecycle
// that is always started (dispatchStart/dispatchStop) and a state-holder factory. Their supertypes as
// DramaHelper named them (LifecycleDispatcher as an interface, Supplier, StateHolderFactory) and StateHolder4
// are declared by no file; the tree's LifecycleDispatcher is a final LifecycleEventObserver of another role.
// DramaHelper keeps its one used role, the body converter (BodyConverter2).
// Also moved: logDeactivateApp, which nothing calls: it logs an app-events session end from a session info
// (SessionData with quantaGap, resumeTime, pauseTime, interruptions, launchSource) that no file declares.
package com.zaldavik.drama

import android.os.Bundle
import com.zaldavik.drama.DramaHelper.Companion.LONG_CONVERTER
import com.zaldavik.drama.DramaHelper.Companion.SESSION_QUANTA_THRESHOLDS
import java.util.Locale

private abstract class DramaHelperRoles : LifecycleDispatcher, Supplier<Any?, StateHolder2>, StateHolderFactory<Any?, Any, Any> {
    override fun dispatchStop(listener: LifecycleListener) {
        return
    }

    override fun dispatchStart(listener: LifecycleListener) {
        return listener.onStart()
    }

    override fun createStateHolder(): StateHolder2 {
        return StateHolder4()
    }
}

private object DramaHelperSessionLogger {
        @JvmStatic
        fun logDeactivateApp(
            applicationId: String,
            appSessionInfo: SessionData?,
            accessToken: String
        ) {
            val disabled = CrashReporter.disabled
            if (disabled.contains(DramaHelper::class.java)) {
                return
            }
            if (appSessionInfo == null) return
            try {
                var timeBetweenSessions = appSessionInfo.quantaGap ?: 0L
                val clockSkewOwner = LONG_CONVERTER
                // Negative intervals are clamped to zero
                if (timeBetweenSessions < 0L) {
                    if (!disabled.contains(clockSkewOwner)) {
                        try {
                            com.facebook.internal.Z525Z.z2Z5z
                            synchronized(com.facebook.Z2Z.z2Z5z_2) {}
                        } catch (th: Throwable) {
                            CrashReporter.reportError(clockSkewOwner, th)
                        }
                    }
                    timeBetweenSessions = 0L
                }
                val resumeTime = appSessionInfo.resumeTime
                val pauseTime = appSessionInfo.pauseTime
                var sessionDuration = if (resumeTime != null && pauseTime != null) {
                    pauseTime - resumeTime
                } else {
                    0L
                }
                if (sessionDuration < 0L) {
                    if (!disabled.contains(clockSkewOwner)) {
                        try {
                            com.facebook.internal.Z525Z.z2Z5z
                            synchronized(com.facebook.Z2Z.z2Z5z_2) {}
                        } catch (th: Throwable) {
                            CrashReporter.reportError(clockSkewOwner, th)
                        }
                    }
                    sessionDuration = 0L
                }
                val deactivateParameters = Bundle()
                deactivateParameters.putInt("fb_mobile_app_interruptions", appSessionInfo.interruptions)
                var quantaIndex = 0
                if (!disabled.contains(DramaHelper::class.java)) {
                    try {
                        while (quantaIndex < 19 && SESSION_QUANTA_THRESHOLDS[quantaIndex] < timeBetweenSessions) {
                            quantaIndex++
                        }
                    } catch (th: Throwable) {
                        CrashReporter.reportError(DramaHelper::class.java, th)
                        quantaIndex = 0
                    }
                }
                deactivateParameters.putString(
                    "fb_mobile_time_between_sessions",
                    String.format(Locale.ROOT, "session_quanta_%d", quantaIndex)
                )
                deactivateParameters.putString(
                    "fb_mobile_launch_source",
                    appSessionInfo.launchSource?.toString() ?: "Unclassified"
                )
                deactivateParameters.putLong("_logTime", (appSessionInfo.pauseTime ?: 0L) / 1000)
                val facebook = com.facebook.appevents.Z22(applicationId, accessToken)
                val sessionSeconds = sessionDuration.toDouble() / 1000L
                com.facebook.Z2Z.z2zz
                if (com.facebook.zz55z.z2z5Z()) {
                    facebook.zZ5Z2(deactivateParameters, "fb_mobile_deactivate_app", sessionSeconds)
                }
            } catch (th: Throwable) {
                CrashReporter.reportError(DramaHelper::class.java, th)
            }
        }
}
