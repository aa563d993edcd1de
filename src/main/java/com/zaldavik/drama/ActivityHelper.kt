package com.zaldavik.drama

import androidx.activity.ComponentActivity

class ActivityHelper(
    val activity: ComponentActivity,
) {
    init {
       AppUtils2.createEvent(0, StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key))
    }

    companion object {
        val TAG = StringDecoder.xorDecode(byteArrayOf(), ByteKeys.key)
    }
}
