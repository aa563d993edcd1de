package com.zaldavik.drama

/**
 * Starts the media SDK with its service at [url]. The media SDK is not part of this build: the
 * start reports that the service cannot be reached.
 */
class MediaSdkInitTask(@JvmField val url: String) : Runnable {
    override fun run() {
        MediaSdkCore.notifyError(MediaSdkResult(-1, url))
    }
}
