package com.zaldavik.drama

/**
 * Sends a batch of stored analytics events to the app's server (Thortter's upload through EntryLoadCoroutine); the
 * address is a hidden value. A batch the server took is a [UploadResult.Success]; any failure comes back as
 * [UploadResult.Failure] so that the events stay queued.
 */
object EventUploader {
    suspend fun upload(events: List<AnalyticsEvent>): UploadResult =
        try {
            StartupTracker.getService().postData(events, StringDecoder.decode(byteArrayOf(), ByteKeys.key))
            UploadResult.Success
        } catch (e: Exception) {
            UploadResult.Failure(e)
        }
}
