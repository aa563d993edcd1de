package com.zaldavik.drama

/** Outcome of the media SDK's start: [code] 0 when it is ready, else the failure. */
class MediaSdkResult(@JvmField val code: Int, @JvmField val message: String?) {
    companion object {
        @JvmField
        val INITIALIZED = MediaSdkResult(0, null)
    }
}
