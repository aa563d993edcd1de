package com.zaldavik.drama

import app.ui.screens.host.activity.HostActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedTextLambda(private val hostActivity: HostActivity) {
    suspend operator fun CoroutineScope.invoke() {
        try {
            val delayValue = maxOf((StartupTracker.getSettings().delaySeconds * 1000L).toLong(), 0L)
            delay(delayValue)
            try {
                val textView = hostActivity.binding.textView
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
