package com.zaldavik.drama

/** The outcome of uploading a batch of stored events: sent, or failed with its cause. */
sealed class UploadResult {
    object Success : UploadResult()

    class Failure(@JvmField val error: Throwable?) : UploadResult()
}
