/*
 * Acts as a two-argument function whose mode decides how the arguments are read. A nonzero mode
 * reads a TriggerType2 and an ItemCallback2. When the callback is DebugPanelString4.instance, it
 * clears SettingsHolder's debug tag and tracking id. Mode zero reads a TriggerType2 and an Intent.
 * For HOME_DIALOG, USER_PRESENT and WORK_MANAGER triggers, it launches runDeferred on
 * CrashLogHelper.appScope. Both paths return Unit.
 */
package com.zaldavik.drama

import android.content.Intent
import kotlinx.coroutines.launch

class PlayerEventHandler(
    private val receiver: HostContext,
    val mode: Int
) : (Any?, Any?) -> Any? {

    init {
        // Each mode refers to a different receiver method
        val nameBytes = if (mode == 1) {
            byteArrayOf(0x00, 0x0D, 0x72, 0x58, 0x5D, 0x5A, 0x04)
        } else {
            byteArrayOf(0x00, 0x0D, 0x65, 0x5B, 0x41, 0x5A, 0x07)
        }
        val key = ByteKeys.key
        val ek = StringDecoder.xorDecode(nameBytes, key)

        val ek2 = StringDecoder.xorDecode(byteArrayOf(), key)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (mode != 0) {
            // These casts throw ClassCastException if the caller passes types that don't match the
            // mode.
            val item = p1 as TriggerType2
            val event = p2 as ItemCallback2

            val key = ByteKeys.key
            StringDecoder.xorDecode(byteArrayOf(0x1F, 0x53), key)
            StringDecoder.xorDecode(byteArrayOf(), key)
            StringDecoder.xorDecode(byteArrayOf(), key)
            StringDecoder.xorDecode(byteArrayOf(), key)

            if (event == DebugPanelString4.instance) {
                SettingsHolder.debugEventTag1 = ""
                SettingsHolder.trackingEventId = 0L
            }
        } else {
            val evt = p1 as TriggerType2
            val intent = p2 as Intent

            val key = ByteKeys.key
            StringDecoder.xorDecode(byteArrayOf(0x1F, 0x53), key)
            StringDecoder.xorDecode(byteArrayOf(), key)

            // Any other trigger leaves handler null, so nothing is launched.
            val handler =
                if (evt == TriggerType2.HOME_DIALOG) StringDecoder.xorDecode(
                    byteArrayOf(),
                    key
                )
                else if (evt == TriggerType2.USER_PRESENT) StringDecoder.xorDecode(
                    byteArrayOf(),
                    key
                )
                else if (evt == TriggerType2.WORK_MANAGER) StringDecoder.xorDecode(
                    byteArrayOf(),
                    key
                )
                else null

            if (handler != null) {
                StringDecoder.xorDecode(byteArrayOf(), key)
                StringDecoder.xorDecode(byteArrayOf(), key)
                // The launch adds BackgroundSyncer.handler to the scope's context and returns
                // without waiting for runDeferred.
                CrashLogHelper.appScope.launch(BackgroundSyncer.handler, block = runDeferred(evt))
            }

            return Unit
        }

        return Unit
    }
}
