package com.zaldavik.drama

/** Runs once a recommended-drama dialog is on screen: reports that it was shown. */
class DialogShownCoroutine {
    suspend fun run() {
        StartupTracker.trackEvent(StringDecoder.decode(byteArrayOf(), CommonStringKey.BYTES))
    }
}
