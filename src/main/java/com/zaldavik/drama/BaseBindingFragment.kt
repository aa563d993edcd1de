/*
 * Base fragment for view-binding screens that keeps the last paused instance in a static field
 * shared by all subclasses, and on resume retries a pending playback resume. onPause publishes the
 * instance, onDestroy sets the field back to null, and onResume checks TimeUtils.resumePending
 * before calling resumePlay.
 */
package com.zaldavik.drama

import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<VB : ViewBinding> : BaseViewBindingFragment<VB>(), PlayPauseCallbacks {

    companion object {
        @JvmField
        var currentInstance: BaseBindingFragment<*>? = null

        @JvmStatic
        fun flushPending() {
            StringDecoder.decode(byteArrayOf(), ByteKeys.key)
            StringDecoder.decode(byteArrayOf(), ByteKeys.key)
            StringDecoder.decode(byteArrayOf(), ByteKeys.key)
            StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Companion.currentInstance = null
    }

    override fun onPause() {
        super.onPause()
        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        Companion.flushPending()
        Companion.currentInstance = this
    }

    override fun onResume() {
        super.onResume()
        StringDecoder.decode(byteArrayOf(), ByteKeys.key)
        Companion.flushPending()
        // The flag is cleared only when resumePlay returns true. If it returns false, the flag
        // stays set and the next onResume tries again.
        if (TimeUtils.resumePending) {
            TimeUtils.resumePending = !resumePlay()
        }
    }

}
