package com.zaldavik.drama

/** Receives the outcome of the media SDK's start; [dispatch] tells every registered one. */
class MediaSdkListener {
    @Volatile
    @JvmField
    var result: MediaSdkResult? = null

    fun onResult(result: MediaSdkResult) {
        this.result = result
    }

    companion object {
        @JvmStatic
        fun dispatch(result: MediaSdkResult) {
            for (listener in MediaSdkCore.listeners) listener.onResult(result)
        }
    }
}
