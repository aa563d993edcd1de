/*
 * Handles the end of ads SDK start-up: each adapter's status is read and formatted, and the call
 * counts as successful if at least one adapter reports READY. Under AdInitState.LOCK it either
 * sets initSuccess or resets initRunning. It then takes and empties the pending callback list, and
 * calls every taken callback with the result after the lock is released.
 */
package com.zaldavik.drama

import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import java.util.Locale

class AdsInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        val m = Mode2.DEFAULT
        val byteArray = byteArrayOf()
        StringDecoder.xorDecode(byteArray, ByteKeys2.key2)
        val l = status.adapterStatusMap
        // Starts false and only ever flips to true, so a single READY adapter among many makes the
        // whole start-up count as a success.
        var b = false

        for (it in l) {
            val adapter = it.key
            val adapter1 = it.value
            val state = adapter1.initializationState
            val s0 = adapter1.description
            val latency = adapter1.latency

            val format = String.format(Locale.US, StringDecoder.xorDecode(byteArrayOf(), ByteKeys2.key2), adapter, state, s0, latency)
            Mode2.DEFAULT

            if (adapter1.initializationState == AdapterStatus.State.READY) {
                b = true
            }
        }

        val list: List<Function1<Boolean, Unit>>
        // Taking a copy and clearing inside the lock means each callback queued before this point
        // is handed out once, by this call.
        synchronized(AdInitState.LOCK) {
            if (b) {
                AdInitState.initSuccess = true
            } else {
                // On failure initSuccess is left as it was and only the running flag is cleared.
                AdInitState.initRunning.set(false)
            }
            list = AdInitState.pendingCallbacks.toList()
            AdInitState.pendingCallbacks.clear()
        }

        // Invoked outside the synchronized block, so a callback that itself locks AdInitState.LOCK
        // does not run while this thread still holds it.
        list.forEach { cb -> cb.invoke(b) }
    }
}
