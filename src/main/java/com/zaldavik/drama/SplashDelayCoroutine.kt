package com.zaldavik.drama

import androidx.activity.ComponentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun CoroutineScope.splashDelay(activity: ComponentActivity) {
    delay(500.milliseconds)
    if (AppContextProvider.isConfigured()) {
        SpyInterceptor3.setThreadLocalForAll(StringCipher.decode(byteArrayOf(), CipherKeys.key))
        // decoded but not used
        StringCipher.decode(byteArrayOf(), CipherKeys.key)
        coroutineContext.cancel()
    } else {
        Dispatcher2.launchActivity(activity)
    }
}
