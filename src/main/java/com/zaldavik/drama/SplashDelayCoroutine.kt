/*
 * Waits half a second in the calling coroutine, then either sets Logger2's value for all threads
 * and cancels that coroutine, when AppContextProvider is configured, or starts MaximmagActivity
 * from the given activity.
 */
package com.zaldavik.drama

import androidx.activity.ComponentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds
import zalrono.sticrea.bolbonus.demolisti.prerndan.MaximmagActivity

internal suspend fun CoroutineScope.splashDelay(activity: ComponentActivity) {
    delay(500.milliseconds)
    if (AppContextProvider.isConfigured()) {
        Logger2.setThreadLocalForAll(StringCipher.decode(byteArrayOf(), CipherKeys.key))
        // decoded but not used
        StringCipher.decode(byteArrayOf(), CipherKeys.key)
        // Cancels the caller's job, so that coroutine stops at its next suspension point.
        coroutineContext.cancel()
    } else {
        MaximmagActivity.start(activity)
    }
}
