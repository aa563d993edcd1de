package com.zaldavik.drama

import android.os.Bundle
import com.facebook.appevents.Z22
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The app-events logger of the social SDK, and the background scope its events are sent on. */
object ActionRegistry {
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmField
    val facebookLogger: Lazy<Z22> = lazy { Z22(AppContextHolder.application, null as String?) }

    /** Logs an [AnalyticsEvent] through [logEvent], under its name with its fields ([CoroutineInvokeLambda]). */
    @JvmField
    val action: (AnalyticsEvent) -> Unit = { event -> logEvent(event.toBundle(), event.name) }

    @JvmStatic
    fun logEvent(bundle: Bundle?, eventName: String) {
        facebookLogger.value.zZ5Z5(eventName, bundle)
    }

    /** Logs [event] under its name, with its parameters as text, as [logEvent] does. */
    @JvmStatic
    fun handleEvent(event: AnalyticsEvent) {
        val bundle = Bundle()
        for ((key, value) in event.params) {
            bundle.putString(key, value?.toString())
        }
        logEvent(bundle, event.name)
    }
}
