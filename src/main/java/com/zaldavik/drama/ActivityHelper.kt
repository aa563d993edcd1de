package com.zaldavik.drama

import androidx.activity.ComponentActivity
import zalrono.sticrea.bolbonus.demolisti.prerndan.MaximmagActivity

class ActivityHelper(
    val activity: ComponentActivity,
) {
    init {
       AppUtils2.createEvent(0, StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
       // The permission guide shows as its own screen
       DialogQueue.register(dialogKey) { MaximmagActivity.start(activity) }
    }

    companion object {
        val TAG = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)

        /** The guide's key in [DialogQueue]. */
        val dialogKey get() = TAG
    }
}
