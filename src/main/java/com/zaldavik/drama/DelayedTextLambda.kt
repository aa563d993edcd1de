/*
 * Waits a configured number of seconds inside a coroutine, then makes the host activity's title
 * text view visible. Any failure during the wait or the view step is printed rather than thrown.
 */
package com.zaldavik.drama

import zalrono.sticrea.bolbonus.demolisti.urbrgeou.ThorionaActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedTextLambda(private val hostActivity: ThorionaActivity) {
    suspend operator fun CoroutineScope.invoke() {
        try {
            // Seconds from the settings become milliseconds, floored at zero so that a negative
            // setting means no wait; for example 3 gives 3000 and -2 gives 0.
            val delayValue = maxOf((StartupTracker.getSettings().delaySeconds * 1000L).toLong(), 0L)
            delay(delayValue)
            // The inner catch keeps a failure in the view step apart from a failure in the wait.
            // Both catches only print the stack trace.
            try {
                val textView = hostActivity.binding.titleText
                StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
                ViewUtils3.makeVisible(textView)
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }
}
